/*
 * Wraps the introduction block of a detail layout and is built only through bind. bind requires
 * tv_book_introduction, tv_introduction and tv_show_more, checked in that order, but keeps only
 * the first. The binding therefore exposes just the ConstraintLayout root and the introduction
 * AlignTextView.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.AlignTextView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class LayoutNewDetailIntroductionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AlignTextView introductionText;

    public LayoutNewDetailIntroductionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AlignTextView introductionText
    ) {
        this.rootLayout = rootLayout;
        this.introductionText = introductionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewDetailIntroductionBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ConstraintLayout throws a ClassCastException
        // before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.tv_book_introduction;
        AlignTextView introductionText = ViewBindings.findChildViewById(rootView, id);
        if (introductionText != null) {
            id = R.id.tv_introduction;
            // introductionHint and showMoreText are looked up only to confirm they exist and are
            // then discarded.
            LanguageTextView introductionHint = ViewBindings.findChildViewById(rootView, id);
            if (introductionHint != null) {
                id = R.id.tv_show_more;
                // The assignment casts the found view to AlignTextView, so a different view type
                // under tv_show_more throws a ClassCastException.
                AlignTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
                if (showMoreText != null) {
                    return new LayoutNewDetailIntroductionBinding(constraintLayout, introductionText);
                }
            }
        }
        // id names whichever of the three lookups returned null first, and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
