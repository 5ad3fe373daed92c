/*
 * Wraps the similar-books block of a detail layout through bind. bind casts the root to
 * ConstraintLayout and fetches iv_change_icon, rv_similar_book, tv_title and tv_cell_change with
 * plain findViewById calls. No result is checked, so an absent ID gives a null field rather than
 * an exception, and getRoot returns the stored root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for the similar-books block on the new detail screen: a title, a "change" text with its
 * icon and the book list.
 */
public final class LayoutNewDetailRecommendBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivChangeIcon;

    @NonNull
    public final RecyclerView rvSimilarBook;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView tvCellChange;

    /**
     * Stores the views as given, with no lookup or check.
     */
    public LayoutNewDetailRecommendBookBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivChangeIcon,
            @NonNull RecyclerView rvSimilarBook,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView tvCellChange
    ) {
        this.rootLayout = rootLayout;
        this.ivChangeIcon = ivChangeIcon;
        this.rvSimilarBook = rvSimilarBook;
        this.titleText = titleText;
        this.tvCellChange = tvCellChange;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewDetailRecommendBookBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, including the root. Each generic result is cast
        // to its constructor parameter type, so a view of another type under one of these IDs
        // throws a ClassCastException. The arguments follow the constructor order: icon, list,
        // title, change text.
        return new LayoutNewDetailRecommendBookBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.iv_change_icon),
                rootView.findViewById(R.id.rv_similar_book),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_cell_change));
    }
}
