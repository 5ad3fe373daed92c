/*
 * Binds the dialog_listen_books_playback_speed layout: a title, a NiftySlider for the speed and a
 * value text under a BLLinearLayout root. Inflating goes through bind, which fills each field by
 * findViewById and casts the result to the field's type.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.litao.slider.NiftySlider;
import com.noober.background.view.BLLinearLayout;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class DialogListenBooksPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LanguageTextView titleText;

  @NonNull
  public final NiftySlider speedSlider;

  @NonNull
  public final LanguageTextView valueText;

  public DialogListenBooksPlaybackSpeedBinding(@NonNull BLLinearLayout rootView,
      @NonNull LanguageTextView titleText, @NonNull NiftySlider speedSlider,
      @NonNull LanguageTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.speedSlider = speedSlider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  @NonNull
  public static DialogListenBooksPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenBooksPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_listen_books_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenBooksPlaybackSpeedBinding bind(@NonNull View rootView) {
    // A view of the wrong type throws ClassCastException at its cast, while a missing id only
    // leaves its field null. The root must be a BLLinearLayout.
    return new DialogListenBooksPlaybackSpeedBinding((BLLinearLayout) rootView, (LanguageTextView) rootView.findViewById(R.id.title_text), (NiftySlider) rootView.findViewById(R.id.speed_slider), (LanguageTextView) rootView.findViewById(R.id.value_text));
  }
}
