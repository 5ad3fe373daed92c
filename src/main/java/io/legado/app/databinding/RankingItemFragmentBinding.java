/*
 * Binds an already inflated view whose LinearLayout root holds two RecyclerViews, rv_rank_list and
 * recycler_view. bind nests the two lookups rather than using a labeled block, with the same
 * outcome: a binding when both exist, else a NullPointerException naming the id that failed.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Holds a LinearLayout root and two RecyclerViews: the rank lists and the ranked books.
 */
public final class RankingItemFragmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final RecyclerView recyclerView;

  public RankingItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRankList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvRankList = rvRankList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failure it names the view that was missing.
    int id = R.id.rv_rank_list;
    RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
    if (rvRankList != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // Both lookups succeeded; the root must be a LinearLayout.
        return new RankingItemFragmentBinding((LinearLayout) rootView, rvRankList, recyclerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
