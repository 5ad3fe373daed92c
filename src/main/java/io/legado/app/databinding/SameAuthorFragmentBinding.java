/*
 * Binds an existing view whose LinearLayout root holds a CommonTitleBar and a RecyclerView. bind
 * takes a view inflated elsewhere, checks the title bar first and the list second, and returns the
 * binding only when both are present; otherwise it throws a NullPointerException built from the
 * missing view's resource name.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.CommonTitleBar;

public final class SameAuthorFragmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.common_title_bar, the first id bind checks.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public SameAuthorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SameAuthorFragmentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout, not merely to contain one.
      return new SameAuthorFragmentBinding((LinearLayout) rootView, commonTitleBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
