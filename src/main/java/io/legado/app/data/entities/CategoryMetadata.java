/*
 * Builds a tree of categories from JSON, where each category holds selectable values and each
 * value can hold further nested categories. The constructor calls `CategoryMetadataValue`'s
 * constructor, which calls back into this one, so the whole tree is built in one pass. Each node
 * has a chosen flag. The static helpers first set a default state and then mark values named by
 * search ids or an "id:valueId" string. When a value is chosen, its category's flag is cleared, so
 * a true category flag means none of its values has been picked.
 */
package io.legado.app.data.entities;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryMetadata {
    private int id;
    private String displayName;
    private String name;
    private List<CategoryMetadataValue> metadataValues;
    private boolean isChosed = false;

    /**
     * Missing keys fall back to org.json defaults (`optInt` gives 0), and a missing
     * `metadataValues` array leaves an empty list.
     */
    public CategoryMetadata(JSONObject obj) {
        metadataValues = new ArrayList<>();
        id = obj.optInt("id");
        displayName = obj.optString("displayName");
        name = obj.optString("name");
        JSONArray metadataValuesArray = obj.optJSONArray("metadataValues");
        if (metadataValuesArray != null) {
            for (int i = 0; i < metadataValuesArray.length(); i++) {
                metadataValues.add(new CategoryMetadataValue(metadataValuesArray.optJSONObject(i), this));
            }
        }
    }

    /**
     * Resets the whole tree: every category becomes chosen and every value unchosen, and each
     * value's parent link is reset to the category holding it, recursing into nested categories at
     * any depth. A null or empty list does nothing.
     */
    public static void defaultData(List<CategoryMetadata> metadatas) {
        if (metadatas != null && metadatas.size() > 0) {
            for (CategoryMetadata categoryMetadata : metadatas) {
                categoryMetadata.setChosed(true);
                for (CategoryMetadataValue cmv : categoryMetadata.getMetadataValues()) {
                    cmv.setChosed(false);
                    cmv.setParentMetadata(categoryMetadata);
                }
                if (categoryMetadata.getMetadataValues() != null) {
                    for (CategoryMetadataValue cmv : categoryMetadata.getMetadataValues()) {
                        defaultData(cmv.getMetadatas());
                    }
                }
            }

        }

    }

    /**
     * Adds choices without clearing earlier ones: for search pair {metadataId 3, metadataValueId
     * 7}, value 7 under category 3 becomes chosen and category 3 is unchosen. Two pairs for the
     * same category choose both values. Nested categories under every value are searched, whether
     * or not that value was chosen.
     */
    public static void defaultDataForSearch(List<CategoryMetadata> metadatas, List<SearchMetadata> searchMetadata) {
        if (metadatas == null || metadatas.isEmpty() || searchMetadata == null || searchMetadata.isEmpty())
            return;
        for (CategoryMetadata categoryMetadata : metadatas) {
            for (CategoryMetadataValue cmv : categoryMetadata.getMetadataValues()) {
                for (SearchMetadata sm : searchMetadata) {
                    if (sm.getMetadataId() == categoryMetadata.getId() && sm.getMetadataValueId() == cmv.getId()) {
                        cmv.setChosed(true);
                        categoryMetadata.setChosed(false);
                    }
                }
            }
            if (categoryMetadata.getMetadataValues() != null) {
                for (CategoryMetadataValue cmv : categoryMetadata.getMetadataValues()) {
                    defaultDataForSearch(cmv.getMetadatas(), searchMetadata);
                }
            }
        }


    }

    public static void initOriginChoseState(List<CategoryMetadata> metadatas, String originState) {
        if (TextUtils.isEmpty(originState) || TextUtils.isEmpty(originState))
            return;
        // expected format "metadataId:metadataValueId"
        String[] originStates = originState.split(":");
        if (originStates.length < 2)
            return;
        // Only the first two parts are used, so "3:7:9" acts like "3:7"; a non-numeric part throws
        // NumberFormatException.
        int metadataId = Integer.parseInt(originStates[0]);
        int metadataValueId = Integer.parseInt(originStates[1]);
        CategoryMetadata currentCM = null;
        // Only the top-level list is searched, and the first category with a matching id wins;
        // nested categories are never checked.
        for (CategoryMetadata categoryMetadata : metadatas) {
            if (categoryMetadata.getId() == metadataId) {
                currentCM = categoryMetadata;
                break;
            }
        }
        if (currentCM == null || currentCM.getMetadataValues() == null)
            return;
        // Choosing here does not unchoose other values of the category, so this is meant to run
        // after `defaultData` has cleared them.
        for (CategoryMetadataValue cmv : currentCM.getMetadataValues()) {
            if (cmv.getId() == metadataValueId) {
                currentCM.setChosed(false);
                cmv.setChosed(true);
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

    public List<CategoryMetadataValue> getMetadataValues() {
        return metadataValues;
    }

    public void setMetadataValues(List<CategoryMetadataValue> metadataValues) {
        this.metadataValues = metadataValues;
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
}
