/*
 * Binds the views of dialog_mine_common_select. Both inflate overloads lead to bind, which finds
 * each view by id under the root and passes all nine to the constructor; the constructor only
 * stores them, so code that gets the views another way can call it directly.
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

/**
 * Holds the views of the common choice sheet: its title, the close icon and up to three option
 * rows (l1..l3), each with its label (option1..option3).
 */
public final class DialogMineCommonSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  public DialogMineCommonSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView close, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3) {
    this.rootView = rootView;
    this.title = title;
    this.close = close;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent layout params to apply, so the root's own layout
    // size attributes are not used until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; when attachToParent is true it is added below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mine_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineCommonSelectBinding bind(@NonNull View rootView) {
    // findViewById returns null for any id not found under rootView, and the first cast requires
    // the root to be a LinearLayout.
    return new DialogMineCommonSelectBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.close),
        rootView.findViewById(R.id.l1), rootView.findViewById(R.id.l2),
        rootView.findViewById(R.id.l3), rootView.findViewById(R.id.option1),
        rootView.findViewById(R.id.option2), rootView.findViewById(R.id.option3));
  }
}
