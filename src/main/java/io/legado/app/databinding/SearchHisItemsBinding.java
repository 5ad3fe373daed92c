package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the search history block, with a clear icon and a history list.
 */
public final class SearchHisItemsBinding implements ViewBinding {
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameters follow the same order as the assignments below, starting with the root.
     */
    public SearchHisItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIcon, @NonNull RecyclerView historyRecycler) {
        this.rootLayout = rootView;
        this.clearIcon = clearIcon;
        this.historyRecycler = historyRecycler;
    }

    /**
     * Returns the LinearLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
