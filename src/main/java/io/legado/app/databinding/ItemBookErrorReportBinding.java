package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds a LinearLayout root with an icon and a text view. The constructor only stores what it is
 * given.
 */
public final class ItemBookErrorReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LanguageTextView textView;

  public ItemBookErrorReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull LanguageTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
