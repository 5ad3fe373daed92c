package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds a ConstraintLayout root, a cover image and four text views. With no inflate or bind, the
 * caller must pass every view.
 */
public final class TagItemBookBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView coverImage;

  @NonNull
  public final LanguageTextView descText;

  @NonNull
  public final LanguageTextView infoText;

  @NonNull
  public final LanguageTextView nameText;

  @NonNull
  public final LanguageTextView ratingText;

  public TagItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView coverImage, @NonNull LanguageTextView descText,
      @NonNull LanguageTextView infoText, @NonNull LanguageTextView nameText,
      @NonNull LanguageTextView ratingText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.descText = descText;
    this.infoText = infoText;
    this.nameText = nameText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
