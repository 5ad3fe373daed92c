/*
 * Inflates item_timing_list and binds an ImageView and a LanguageTextView to the ConstraintLayout
 * root, with inflate delegating to bind.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemTimingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LanguageTextView timeText;

  /**
   * The icon view comes before the root in the parameter list, unlike the field order, so callers
   * must pass arguments in this order.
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

  @NonNull
  public static ItemTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingListBinding bind(@NonNull View rootView) {
    // Both children come from findViewById with no missing-ID check. Their explicit casts, and the
    // root cast to ConstraintLayout, throw ClassCastException if the layout holds other types
    // under these IDs.
    return new ItemTimingListBinding((ImageView) rootView.findViewById(R.id.icon_view), (ConstraintLayout) rootView, (LanguageTextView) rootView.findViewById(R.id.time_text));
  }
}
