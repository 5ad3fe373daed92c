package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root FrameLayout. Its children, if any, are not exposed.
 */
public final class BookMallLayoutButtonMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BookMallLayoutButtonMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
