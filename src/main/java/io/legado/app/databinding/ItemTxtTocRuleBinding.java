/*
 * Holds the views of a rule list row, a ConstraintLayout root with a selection check box, a rule
 * name text, an enabled switch, and edit and delete icons. The caller passes these in already
 * found, and getRoot returns the root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeSwitch;

public final class ItemTxtTocRuleBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final ThemeSwitch enabledSwitch;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView ruleNameText;
    @NonNull
    public final ThemeCheckBox selectCheckBox;

    /**
     * Order is check box, delete icon, edit icon, switch, name text. The icons share a type, so
     * the compiler does not check their order.
     */
    public ItemTxtTocRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ThemeCheckBox selectCheckBox,
            @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView editIcon,
            @NonNull ThemeSwitch enabledSwitch, @NonNull TextView ruleNameText) {
        this.rootLayout = rootView;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.enabledSwitch = enabledSwitch;
        this.ruleNameText = ruleNameText;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
