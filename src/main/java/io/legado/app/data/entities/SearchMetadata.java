/*
 * Holds one category id and value id pair, which `CategoryMetadata.defaultDataForSearch` matches
 * against the category tree. The string constructor parses a JSON object and sets each id only if
 * its key is present.
 */
package io.legado.app.data.entities;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMetadata {
    private int metadataId;
    private int metadataValueId;

    /**
     * Absent keys leave the field at 0; malformed JSON is printed and leaves both ids at 0 rather
     * than throwing.
     */
    public SearchMetadata(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("metadataId")) {
                setMetadataId(object.optInt("metadataId"));
            }
            if (object.has("metadataValueId")) {
                setMetadataValueId(object.optInt("metadataValueId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SearchMetadata() {
    }

    public int getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(int metadataId) {
        this.metadataId = metadataId;
    }

    public int getMetadataValueId() {
        return metadataValueId;
    }

    public void setMetadataValueId(int metadataValueId) {
        this.metadataValueId = metadataValueId;
    }
}
