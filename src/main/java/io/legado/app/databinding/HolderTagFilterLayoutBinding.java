package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * The root and firstText are both LanguageTextView and may be the same view object.
 */
public final class HolderTagFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LanguageTextView rootView;

  @NonNull
  public final LanguageTextView firstText;

  public HolderTagFilterLayoutBinding(@NonNull LanguageTextView rootView,
      @NonNull LanguageTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
