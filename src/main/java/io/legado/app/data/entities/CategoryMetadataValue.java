/*
 * Holds one selectable value of a category, parsed from JSON together with any categories nested
 * beneath it. Building the nested categories through `CategoryMetadata`'s constructor makes the
 * parsing recursive for any depth. Each value keeps a link to its owning category, which
 * `CategoryMetadata.defaultData` resets during its walk.
 */
package io.legado.app.data.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryMetadataValue {
    private int id;
    private String displayName;
    private String name;
    private List<CategoryMetadata> metadatas;
    private boolean isChosed = false;
    /**
     * Back link to the owning category, set by the constructor and reset by
     * `CategoryMetadata.defaultData`.
     */
    private CategoryMetadata parentMetadata;

    /**
     * Missing keys give org.json defaults such as 0 for `id`; a missing `metadatas` array leaves
     * an empty list, which ends the recursion.
     */
    public CategoryMetadataValue(JSONObject obj, CategoryMetadata parentMetadata) {
        metadatas = new ArrayList<>();
        id = obj.optInt("id");
        displayName = obj.optString("displayName");
        name = obj.optString("name");
        this.parentMetadata = parentMetadata;
        JSONArray metadatasArray = obj.optJSONArray("metadatas");
        if (metadatasArray != null) {
            for (int i = 0; i < metadatasArray.length(); i++) {
                metadatas.add(new CategoryMetadata(metadatasArray.optJSONObject(i)));
            }
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CategoryMetadata> getMetadatas() {
        return metadatas;
    }

    public void setMetadataValues(List<CategoryMetadata> metadatas) {
        this.metadatas = metadatas;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChosed() {
        return isChosed;
    }

    public void setChosed(boolean chosed) {
        isChosed = chosed;
    }

    public CategoryMetadata getParentMetadata() {
        return parentMetadata;
    }

    public void setParentMetadata(CategoryMetadata mutualXorMetadata) {
        this.parentMetadata = mutualXorMetadata;
    }
}
