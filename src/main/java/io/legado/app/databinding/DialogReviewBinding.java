/*
 * Holds the views of a review dialog: an icon and the title, content and action texts under a
 * LinearLayout root. With no inflate or bind here, callers build it through the public constructor
 * from views they already found, and the constructor only stores them.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LanguageTextView actionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LanguageTextView contentText;

  @NonNull
  public final LanguageTextView titleText;

  public DialogReviewBinding(@NonNull LinearLayout rootView, @NonNull LanguageTextView actionText,
      @NonNull AppCompatImageView iconImage, @NonNull LanguageTextView contentText,
      @NonNull LanguageTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
