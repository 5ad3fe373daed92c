/*
 * Holds the views of a dictionary-rule list row, a LinearLayout root with a selection check box,
 * an enabled switch, and edit and delete icons, and exposes the root through getRoot. There is no
 * inflate or bind, so the caller supplies views it has already found.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeSwitch;

public final class ItemDictRuleBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final ThemeSwitch enabledSwitch;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ThemeCheckBox selectCheckBox;

    /**
     * Parameter order is check box, delete icon, edit icon, switch. The two icon arguments share a
     * type, so swapping them compiles without error.
     */
    public ItemDictRuleBinding(@NonNull LinearLayout rootView, @NonNull ThemeCheckBox selectCheckBox,
            @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView editIcon,
            @NonNull ThemeSwitch enabledSwitch) {
        this.rootLayout = rootView;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.enabledSwitch = enabledSwitch;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
