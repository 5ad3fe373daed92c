package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for the tag filter: a title and four RecyclerViews under a LinearLayout root.
 */
public final class LayoutTagFilterViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LanguageTextView titleText;

    /**
     * The four lists are kept in separate fields in a fixed order, first to fourth.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    public LayoutTagFilterViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LanguageTextView titleText,
            @NonNull ConstraintLayout tagLayout,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
