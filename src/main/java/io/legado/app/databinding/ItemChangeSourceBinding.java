/*
 * Binds item_change_source, one row of the change-source list: inflate creates the row and bind
 * hands its root to the private constructor, which finds the two texts and the check image once so
 * the row's views can be reused.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** A source's result in the change-source list. */
public final class ItemChangeSourceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvOrigin;
  @NonNull public final TextView tvLast;
  @NonNull public final ImageView ivChecked;

  private ItemChangeSourceBinding(@NonNull View root) {
    // The row's root must be a LinearLayout or the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    tvOrigin = root.findViewById(R.id.tv_origin);
    tvLast = root.findViewById(R.id.tv_last);
    ivChecked = root.findViewById(R.id.iv_checked);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is left for the caller to attach; true adds it at once and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_source, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemChangeSourceBinding bind(@NonNull View rootView) {
    return new ItemChangeSourceBinding(rootView);
  }
}
