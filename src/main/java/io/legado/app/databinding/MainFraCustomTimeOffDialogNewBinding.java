package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for the custom timer dialog: hour and minute wheels, plus close, confirm and cancel
 * controls.
 */
public final class MainFraCustomTimeOffDialogNewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * The hour and minute are picked on separate NumberWheelView instances.
     */
    @NonNull
    public final NumberWheelView hourWheel;

    @NonNull
    public final NumberWheelView minuteWheel;

    @NonNull
    public final LanguageTextView confirmText;

    @NonNull
    public final LanguageTextView cancelText;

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
}
