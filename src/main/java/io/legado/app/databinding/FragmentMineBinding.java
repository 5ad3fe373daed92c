package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.main.my.MineItem;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the views of the mine screen so callers reach them as typed fields. Every field is set
 * once in the constructor and never reassigned.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowIconA;
    @NonNull
    public final ImageView arrowIconB;
    @NonNull
    public final ImageView arrowIconC;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LanguageTextView labelTextA;
    @NonNull
    public final LanguageTextView labelTextB;
    @NonNull
    public final LanguageTextView labelTextC;
    @NonNull
    public final LanguageTextView labelTextD;
    @NonNull
    public final LanguageTextView labelTextE;
    @NonNull
    public final LanguageTextView labelTextF;
    @NonNull
    public final MineItem itemAbout;
    @NonNull
    public final MineItem itemBackup;
    @NonNull
    public final MineItem itemExit;
    @NonNull
    public final MineItem itemFeedback;
    @NonNull
    public final MineItem itemSetting;
    @NonNull
    public final MineItem itemTheme;
    @NonNull
    public final MineItem itemUpdate;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LanguageTextView versionText;

    /**
     * Parameters arrive in a different order from the fields, so callers must match this
     * signature, not the field list. Swapping two views of the same type compiles silently.
     */
    public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arrowIconA,
            @NonNull MineItem itemAbout, @NonNull MineItem itemBackup,
            @NonNull LanguageTextView labelTextA, @NonNull TextView statusText,
            @NonNull MineItem itemExit, @NonNull MineItem itemFeedback,
            @NonNull ImageView arrowIconB, @NonNull ImageView arrowIconC,
            @NonNull LanguageTextView labelTextB, @NonNull ImageView headerImage,
            @NonNull MineItem itemSetting, @NonNull LanguageTextView labelTextC,
            @NonNull LanguageTextView labelTextD, @NonNull MineItem itemTheme, @NonNull MineItem itemUpdate,
            @NonNull LanguageTextView labelTextE, @NonNull TextView titleText,
            @NonNull LanguageTextView labelTextF, @NonNull LanguageTextView versionText) {
        // The root scroll view is stored as scrollView, and getRoot returns it.
        this.scrollView = rootView;
        this.arrowIconA = arrowIconA;
        this.arrowIconB = arrowIconB;
        this.arrowIconC = arrowIconC;
        this.headerImage = headerImage;
        this.labelTextA = labelTextA;
        this.labelTextB = labelTextB;
        this.labelTextC = labelTextC;
        this.labelTextD = labelTextD;
        this.labelTextE = labelTextE;
        this.labelTextF = labelTextF;
        this.itemAbout = itemAbout;
        this.itemBackup = itemBackup;
        this.itemExit = itemExit;
        this.itemFeedback = itemFeedback;
        this.itemSetting = itemSetting;
        this.itemTheme = itemTheme;
        this.itemUpdate = itemUpdate;
        this.statusText = statusText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    /**
     * Returns the same NestedScrollView passed in as rootView on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }
}
