/*
 * Wraps a tag-filter view through bind. bind casts the root to LinearLayout and fetches a
 * description text, a content LinearLayout and four RecyclerViews with unchecked findViewById
 * calls. The constructor only stores what it is given, and getRoot returns the LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import io.legado.app.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class LayoutTagFilterViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LanguageTextView categoryDescTv;

    @NonNull
    public final RecyclerView tagRV;

    @NonNull
    public final RecyclerView wordRV;

    @NonNull
    public final RecyclerView overRV;

    @NonNull
    public final RecyclerView sortRV;

    /**
     * The parameter order differs from the field order: categoryDescTv comes before contentLayout,
     * matching the argument order in bind.
     */
    public LayoutTagFilterViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LanguageTextView categoryDescTv,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView tagRV,
            @NonNull RecyclerView wordRV,
            @NonNull RecyclerView overRV,
            @NonNull RecyclerView sortRV
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.categoryDescTv = categoryDescTv;
        this.tagRV = tagRV;
        this.wordRV = wordRV;
        this.overRV = overRV;
        this.sortRV = sortRV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTagFilterViewBinding bind(@NonNull View rootView) {
        // The arguments must follow the constructor order, category_desc_tv then content_layout;
        // swapping them would cast a LinearLayout to a text type and throw a ClassCastException.
        // Any absent ID yields a null field with no exception.
        return new LayoutTagFilterViewBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.category_desc_tv), rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.tag_rv), rootView.findViewById(R.id.word_rv),
                rootView.findViewById(R.id.over_rv), rootView.findViewById(R.id.sort_rv));
    }
}
