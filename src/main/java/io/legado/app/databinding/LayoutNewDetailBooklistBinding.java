package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for the booklist block on the new detail screen: a cover, a content area, a book list
 * and two text lines.
 */
public final class LayoutNewDetailBooklistBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView bookList;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView subtitleText;

    /**
     * All six views are stored as given; callers must pass views from the same inflated layout.
     */
    public LayoutNewDetailBooklistBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView coverImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView bookList,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.bookList = bookList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
