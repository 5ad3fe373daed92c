/*
 * Binds item_read_style: bind takes the inflated root, finds the single StyleImageView under it
 * and passes both to the constructor, which only stores them; inflate leads to bind.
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
import io.legado.app.ui.book.read.config.StyleImageView;

/** A preset style in the reader's style panel. */
public final class ItemReadStyleBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final StyleImageView ivStyle;

  private ItemReadStyleBinding(@NonNull FrameLayout rootView, @NonNull StyleImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params while attachToParent decides the manual addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_style, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemReadStyleBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; a missing iv_style id leaves ivStyle null, since
    // findViewById returns null.
    return new ItemReadStyleBinding((FrameLayout) rootView, rootView.findViewById(R.id.iv_style));
  }
}
