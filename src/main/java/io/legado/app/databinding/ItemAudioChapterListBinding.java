package io.legado.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.book.audio.LottieAnimationViewCompat;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds a RelativeLayout root with a LottieAnimationViewCompat and a title. The constructor only
 * stores what it is given.
 */
public final class ItemAudioChapterListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationViewCompat lottieView;

  @NonNull
  public final LanguageTextView titleText;

  public ItemAudioChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationViewCompat lottieView, @NonNull LanguageTextView titleText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
