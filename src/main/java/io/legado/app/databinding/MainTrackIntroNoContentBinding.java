package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding shown when a track has no intro content; it holds a single text view.
 */
public final class MainTrackIntroNoContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LanguageTextView introText;

    public MainTrackIntroNoContentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LanguageTextView introText
    ) {
        this.rootLayout = rootLayout;
        this.introText = introText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
