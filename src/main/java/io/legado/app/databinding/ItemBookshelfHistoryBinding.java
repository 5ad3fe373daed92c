package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds one bookshelf history row. All four text fields are LanguageTextView.
 */
public final class ItemBookshelfHistoryBinding implements ViewBinding {
    @NonNull
    public final LanguageTextView authorText;
    @NonNull
    public final CoverImageView coverImage;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final LanguageTextView progressText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LanguageTextView timeText;

    /**
     * The four text parameters share one type, so their order is the only thing that keeps author,
     * name, progress and time apart.
     */
    public ItemBookshelfHistoryBinding(@NonNull LinearLayout rootView, @NonNull CoverImageView coverImage,
            @NonNull LanguageTextView authorText, @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView progressText, @NonNull LanguageTextView timeText) {
        this.rootLayout = rootView;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.progressText = progressText;
        this.timeText = timeText;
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
