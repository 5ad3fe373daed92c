/*
 * Wraps the catalog block of a detail layout and is built from an existing view through bind. bind
 * looks up layout_catalog, tv_catalog and tv_update in that order and stops at the first one that
 * is absent. tv_catalog must exist but is not stored, so the binding exposes the root, the catalog
 * LinearLayout and the update text.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class LayoutNewDetailCatalogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout catalogLayout;

    @NonNull
    public final LanguageTextView updateText;

    /**
     * The public constructor stores the views with no lookup, so code that calls it directly skips
     * the ID checks that bind performs.
     */
    public LayoutNewDetailCatalogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout catalogLayout,
            @NonNull LanguageTextView updateText
    ) {
        this.rootLayout = rootLayout;
        this.catalogLayout = catalogLayout;
        this.updateText = updateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewDetailCatalogBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so the error below names the first
        // missing view.
        int id = R.id.layout_catalog;
        LinearLayout catalogLayout = ViewBindings.findChildViewById(rootView, id);
        if (catalogLayout != null) {
            id = R.id.tv_catalog;
            // catalogText is only checked for presence and is then dropped.
            LanguageTextView catalogText = ViewBindings.findChildViewById(rootView, id);
            if (catalogText != null) {
                id = R.id.tv_update;
                LanguageTextView updateText = ViewBindings.findChildViewById(rootView, id);
                if (updateText != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    return new LayoutNewDetailCatalogBinding((ConstraintLayout) rootView, catalogLayout, updateText);
                }
            }
        }
        // For example, if tv_update is absent, the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
