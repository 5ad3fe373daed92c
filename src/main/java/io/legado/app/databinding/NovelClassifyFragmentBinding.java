/*
 * Binds an already inflated view: a LinearLayout root holding two RecyclerViews, rvCatalogList and
 * rvTagList. bind does no inflation; the caller supplies the root view, which must contain both
 * ids, and receives either a full binding or a NullPointerException naming the first id not found.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class NovelClassifyFragmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView catalogListView;

  @NonNull
  public final RecyclerView tagListView;

  public NovelClassifyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView catalogListView, @NonNull RecyclerView tagListView) {
    this.rootView = rootView;
    this.catalogListView = catalogListView;
    this.tagListView = tagListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run catalog list first, then tag list, so when both are missing the catalog list id is
   * the one reported.
   */
  @NonNull
  public static NovelClassifyFragmentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvCatalogList;
      RecyclerView catalogListView = ViewBindings.findChildViewById(rootView, id);
      if (catalogListView == null) {
        break missingId;
      }

      id = R.id.rvTagList;
      RecyclerView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new NovelClassifyFragmentBinding((LinearLayout) rootView, catalogListView,
          tagListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
