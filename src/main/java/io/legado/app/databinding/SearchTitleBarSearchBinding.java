package io.legado.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the search title bar, with back, edit, clear and cancel controls.
 */
public final class SearchTitleBarSearchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * backIcon and clearIcon are both AppCompatImageView, so swapping them still compiles.
     */
    public SearchTitleBarSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIcon, @NonNull EditText searchEdit,
            @NonNull TextView cancelText, @NonNull AppCompatImageView clearIcon) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.searchEdit = searchEdit;
    }

    /**
     * Returns the LinearLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
