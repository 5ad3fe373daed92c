/*
 * Binds an already inflated view_load_more: bind takes its root and finds the one text view,
 * passing both to a constructor that only stores them.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/**
 * The list footer's views (LoadMoreView inflates view_load_more into itself).
 */
public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  public ViewLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; a missing tv_text id leaves tvText null.
    return new ViewLoadMoreBinding((FrameLayout) rootView, rootView.findViewById(R.id.tv_text));
  }
}
