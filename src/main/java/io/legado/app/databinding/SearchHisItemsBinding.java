/*
 * Binds the search_his_items layout, a LinearLayout holding a clear-history image and a
 * RecyclerView of history keys. inflate builds the tree and hands its root to bind, which looks up
 * both children and constructs the binding only if both exist.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class SearchHisItemsBinding implements ViewBinding {
    @NonNull
    public final ImageView ivClearHistory;
    @NonNull
    public final RecyclerView rvHistoryKey;
    @NonNull
    public final LinearLayout rootLayout;

    public SearchHisItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearHistory, @NonNull RecyclerView rvHistoryKey) {
        this.rootLayout = rootView;
        this.ivClearHistory = ivClearHistory;
        this.rvHistoryKey = rvHistoryKey;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchHisItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no LayoutParams from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHisItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root is the layout itself because attachToRoot is false. A non-null parent
        // is required when attachToParent is true.
        View root = inflater.inflate(R.layout.search_his_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHisItemsBinding bind(@NonNull View rootView) {
        // Both lookups run before the check, and the single error message does not say which of
        // the two was absent.
        ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, R.id.iv_clear_history);
        RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, R.id.rv_history_key);
        if (ivClearHistory == null || rvHistoryKey == null) {
            throw new NullPointerException("Missing required view in search_his_items");
        }
        return new SearchHisItemsBinding((LinearLayout) rootView, ivClearHistory, rvHistoryKey);
    }
}
