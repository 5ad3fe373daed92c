/*
 * Binds popup_sleep_model_close: inflate creates the layout and bind finds the message and two
 * action texts under its root, passing them to a public constructor that only stores them.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The custom sleep time confirmation: message, confirm and cancel.
 */
public final class PopupSleepModelCloseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public PopupSleepModelCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText,
      @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSleepModelCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSleepModelCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here; attachToParent true adds the root afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.popup_sleep_model_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSleepModelCloseBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; each findViewById returns null if its id is not under the
    // root.
    return new PopupSleepModelCloseBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.message_text), (TextView) rootView.findViewById(R.id.confirm_text), (TextView) rootView.findViewById(R.id.cancel_text));
  }
}
