package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.ui.widget.BookDetailTitleBarB;

/**
 * Holds a ConstraintLayout root with a BookDetailTitleBarB and a CollapsingToolbarLayout. The
 * constructor only stores what it is given.
 */
public final class FragmentNewDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BookDetailTitleBarB titleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  public FragmentNewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookDetailTitleBarB titleBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
