/*
 * Binds main_fra_custom_time_off_dialog_new, a ConstraintLayout with a close image, hour and
 * minute NumberWheelView pickers, and confirm and cancel texts. inflate builds the tree
 * unattached, adds it to the parent on request, and hands it to bind. bind fetches each child with
 * an unchecked findViewById and an explicit cast and passes the results to the constructor, which
 * stores them as given.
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

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class MainFraCustomTimeOffDialogNewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final NumberWheelView hourWheel;

    @NonNull
    public final NumberWheelView minuteWheel;

    @NonNull
    public final LanguageTextView confirmText;

    @NonNull
    public final LanguageTextView cancelText;

    /**
     * The constructor stores the views in argument order: close, hour, minute, confirm, cancel.
     * Swapping the two wheel arguments would swap hourWheel and minuteWheel for every caller.
     */
    public MainFraCustomTimeOffDialogNewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull NumberWheelView hourWheel,
            @NonNull NumberWheelView minuteWheel,
            @NonNull LanguageTextView confirmText,
            @NonNull LanguageTextView cancelText
    ) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static MainFraCustomTimeOffDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFraCustomTimeOffDialogNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root; adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.main_fra_custom_time_off_dialog_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFraCustomTimeOffDialogNewBinding bind(@NonNull View rootView) {
    // An absent ID passes null through the casts into its field with no error. A view of the wrong
    // type under an ID throws a ClassCastException at its explicit cast, and a root that is not a
    // ConstraintLayout fails the same way.
    return new MainFraCustomTimeOffDialogNewBinding((ConstraintLayout) rootView, (ImageView) rootView.findViewById(R.id.close_image), (NumberWheelView) rootView.findViewById(R.id.hour_wheel), (NumberWheelView) rootView.findViewById(R.id.minute_wheel), (LanguageTextView) rootView.findViewById(R.id.confirm_text), (LanguageTextView) rootView.findViewById(R.id.cancel_text));
  }
}
