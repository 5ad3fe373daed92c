package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for a single channel tag: one text view inside a FrameLayout root.
 */
public final class MainChannelTagBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LanguageTextView tagText;

    public MainChannelTagBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LanguageTextView tagText
    ) {
        this.rootLayout = rootLayout;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
