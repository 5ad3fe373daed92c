/*
 * Holds the views of a ranking screen, a LinearLayout root with a CommonTitleBar and two
 * RecyclerViews, one for tabs and one for the ranking list. The caller passes these in already
 * found.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.CommonTitleBar;

public final class NovelRankingFragmentBinding implements ViewBinding {
    @NonNull
    public final CommonTitleBar cTitleBar;
    @NonNull
    public final RecyclerView rankingRecycler;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView tabRecycler;

    /**
     * rankingRecycler comes before tabRecycler, and both are RecyclerView, so swapping them
     * compiles but crosses the fields.
     */
    public NovelRankingFragmentBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar cTitleBar, @NonNull RecyclerView rankingRecycler,
            @NonNull RecyclerView tabRecycler) {
        this.rootLayout = rootView;
        this.cTitleBar = cTitleBar;
        this.rankingRecycler = rankingRecycler;
        this.tabRecycler = tabRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
