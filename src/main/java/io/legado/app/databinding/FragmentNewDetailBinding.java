/*
 * Binds a ConstraintLayout root that holds a BookDetailTitleBarB title bar and a
 * CollapsingToolbarLayout. There is no bind method, so inflate is the only factory and it builds
 * the binding directly.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.BookDetailTitleBarB;

public final class FragmentNewDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookDetailTitleBarB bookDetailTitle;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsingToolbar;

  /**
   * The parameters titleBar and collapsingToolbar fill bookDetailTitle and layoutCollapsingToolbar
   * respectively.
   */
  public FragmentNewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookDetailTitleBarB titleBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar) {
    this.rootView = rootView;
    this.bookDetailTitle = titleBar;
    this.layoutCollapsingToolbar = collapsingToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both children come from findViewById with no missing-ID check, so whatever it returns is
    // stored. The root must be a ConstraintLayout or the cast throws ClassCastException. parent
    // must be non-null when attachToParent is true.
    return new FragmentNewDetailBinding((ConstraintLayout) root,
        root.findViewById(R.id.book_detail_title), root.findViewById(R.id.layout_collapsing_toolbar));
  }
}
