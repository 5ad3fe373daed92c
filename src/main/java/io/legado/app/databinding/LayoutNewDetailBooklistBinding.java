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
 * Binding for the author's booklist block on the new detail screen: a title, a "more" text with its
 * icon and the book list.
 */
public final class LayoutNewDetailBooklistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivNextIcon;

    @NonNull
    public final RecyclerView rvBookList;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView tvCellNext;

    /**
     * All views are stored as given; callers must pass views from the same inflated layout.
     */
    public LayoutNewDetailBooklistBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivNextIcon,
            @NonNull RecyclerView rvBookList,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView tvCellNext
    ) {
        this.rootLayout = rootLayout;
        this.ivNextIcon = ivNextIcon;
        this.rvBookList = rvBookList;
        this.titleText = titleText;
        this.tvCellNext = tvCellNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewDetailBooklistBinding bind(@NonNull View rootView) {
        return new LayoutNewDetailBooklistBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.iv_next_icon),
                rootView.findViewById(R.id.rv_book_list),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_cell_next));
    }
}
