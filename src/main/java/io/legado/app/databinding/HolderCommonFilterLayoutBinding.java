/*
 * Binds a layout whose root is itself a LanguageTextView, exposed both as rootView and as
 * secondText. bind is the only factory.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * The root and secondText are both LanguageTextView and may be the same view object.
 */
public final class HolderCommonFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LanguageTextView rootView;

  @NonNull
  public final LanguageTextView secondText;

  public HolderCommonFilterLayoutBinding(@NonNull LanguageTextView rootView,
      @NonNull LanguageTextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommonFilterLayoutBinding bind(@NonNull View rootView) {
    // No child lookup takes place. If the root is any other type, the first cast throws
    // ClassCastException, so no binding is built.
    return new HolderCommonFilterLayoutBinding((LanguageTextView) rootView, (LanguageTextView) rootView);
  }
}
