package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds a ConstraintLayout root with a cover image and four LanguageTextView fields. The
 * constructor does not look views up, so callers must pass views that are not null.
 */
public final class ItemAudioBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final LanguageTextView nameText;

  @NonNull
  public final LanguageTextView authorText;

  @NonNull
  public final LanguageTextView infoText;

  @NonNull
  public final LanguageTextView latestText;

  public ItemAudioBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverView, @NonNull LanguageTextView nameText,
      @NonNull LanguageTextView authorText, @NonNull LanguageTextView infoText,
      @NonNull LanguageTextView latestText) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.nameText = nameText;
    this.authorText = authorText;
    this.infoText = infoText;
    this.latestText = latestText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
