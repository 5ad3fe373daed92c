/*
 * Holds the views of a server selection row, a LinearLayout with an icon, an edit icon and a
 * ThemeRadioButton. The caller supplies them, since there is no inflate or bind.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeRadioButton;

public final class ItemServerSelectBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ThemeRadioButton selectRadio;

    /**
     * editIcon comes before iconImage, and both are AppCompatImageView, so a swapped call compiles
     * but binds each field to the other view.
     */
    public ItemServerSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView editIcon,
            @NonNull AppCompatImageView iconImage, @NonNull ThemeRadioButton selectRadio) {
        this.rootLayout = rootView;
        this.editIcon = editIcon;
        this.iconImage = iconImage;
        this.selectRadio = selectRadio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
