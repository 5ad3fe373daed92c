/*
 * Binds the book_mall_layout_button_more layout, exposing only its FrameLayout root. inflate
 * inflates it detached, adds it to the parent when asked, and wraps the root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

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

  @NonNull
  public static BookMallLayoutButtonMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_mall_layout_button_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No child ids are checked. A root of any type other than FrameLayout fails the cast with
    // ClassCastException.
    return new BookMallLayoutButtonMoreBinding((FrameLayout) root);
  }
}
