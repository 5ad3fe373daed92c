/*
 * Binds the ranking_item_book layout, a ConstraintLayout with a cover, a rank, a name and
 * extra-info text. The three-argument inflate builds the binding through the two-argument inflate
 * and only then attaches the root. The two-argument inflate resolves children through nested null
 * checks and throws with the first missing id's name.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class RankingItemBookBinding implements ViewBinding {
    @NonNull
    public final CoverImageView coverImage;
    /**
     * Filled from the book_ext_info_text view; the constructor names this parameter extInfoText.
     */
    @NonNull
    public final LanguageTextView bookExtInfoText;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RankingItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull CoverImageView coverImage, @NonNull LanguageTextView extInfoText,
            @NonNull LanguageTextView nameText, @NonNull TextView rankText) {
        this.rootLayout = rootView;
        this.coverImage = coverImage;
        this.bookExtInfoText = extInfoText;
        this.nameText = nameText;
        this.rankText = rankText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
    /**
     * The binding is complete before addView, so a missing child throws without touching parent.
     * With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static RankingItemBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroupparent, boolean attachToParent) {
        RankingItemBookBinding binding = inflate(inflater, viewGroupparent);
        if (attachToParent) {
            viewGroupparent.addView(binding.rootLayout);
        }
        return binding;
    }

    @NonNull
    public static RankingItemBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroupparent) {
        View rootView = inflater.inflate(R.layout.ranking_item_book, viewGroupparent, false);
        // i tracks the id under lookup, so the throw below names the view that failed. For
        // example, if book_name is missing, the checks for cover and ext info pass, i becomes
        // R.id.book_name, the third check fails and control falls to the throw.
        int i = R.id.book_cover;
        CoverImageView coverImage = ViewBindings.findChildViewById(rootView, i);
        if (coverImage != null) {
            i = R.id.book_ext_info_text;
            LanguageTextView extInfoText = ViewBindings.findChildViewById(rootView, i);
            if (extInfoText != null) {
                i = R.id.book_name;
                LanguageTextView nameText = ViewBindings.findChildViewById(rootView, i);
                if (nameText != null) {
                    i = R.id.book_rank;
                    TextView rankText = ViewBindings.findChildViewById(rootView, i);
                    if (rankText != null) {
                        // This fifth lookup must also succeed before the binding is returned.
                        i = R.id.book_text_layout;
                        LinearLayout bookTextLayout = ViewBindings.findChildViewById(rootView, i);
                        if (bookTextLayout != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            return new RankingItemBookBinding(rootLayout, coverImage, extInfoText, nameText,rankText);
                        }}}}}
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
