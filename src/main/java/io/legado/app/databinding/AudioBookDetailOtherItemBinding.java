package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the cover image and title of one entry in the audio book detail list.
 */
public final class AudioBookDetailOtherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView audioBookDetailClearCover;

  @NonNull
  public final LanguageTextView audioBookDetailTitle;

  public AudioBookDetailOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView audioBookDetailClearCover,
      @NonNull LanguageTextView audioBookDetailTitle) {
    this.rootView = rootView;
    this.audioBookDetailClearCover = audioBookDetailClearCover;
    this.audioBookDetailTitle = audioBookDetailTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
