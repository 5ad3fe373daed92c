package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the views of the guide screen: a title, subtitle and message, two images, and two buttons.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LanguageTextView messageText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LanguageTextView subtitleText;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final LanguageTextView titleText;

  @NonNull
  public final TextView buttonTwo;

  /**
   * Stores the given views as they are. Nothing here checks that they belong to one layout.
   */
  public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LanguageTextView messageText, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LanguageTextView subtitleText,
      @NonNull TextView buttonOne, @NonNull LanguageTextView titleText,
      @NonNull TextView buttonTwo) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.subtitleText = subtitleText;
    this.buttonOne = buttonOne;
    this.titleText = titleText;
    this.buttonTwo = buttonTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
