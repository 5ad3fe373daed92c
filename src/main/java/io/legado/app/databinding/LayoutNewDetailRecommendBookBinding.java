package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for the recommended-books block on the new detail screen; it differs from the booklist
 * binding in having no subtitle.
 */
public final class LayoutNewDetailRecommendBookBinding implements ViewBinding {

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

    /**
     * Stores the five views as given, with no lookup or check.
     */
    public LayoutNewDetailRecommendBookBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView coverImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView bookList,
            @NonNull LanguageTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.bookList = bookList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
