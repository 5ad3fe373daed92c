package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds a ConstraintLayout root with an icon and a time text.
 */
public final class ItemTimingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LanguageTextView timeText;

  /**
   * The constructor takes iconView before rootView, unlike the other bindings, so callers must
   * keep this argument order.
   */
  public ItemTimingListBinding(@NonNull ImageView iconView,
      @NonNull ConstraintLayout rootView, @NonNull LanguageTextView timeText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
