/*
 * Inflates layout_bookshelf_grid_item_insert against a parent without attaching it, checks that a
 * view with ID cover exists, and wraps the ConstraintLayout root. The cover view is checked but
 * not kept, so the root is the only view the binding stores.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class LayoutBookshelfGridItemInsertBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutBookshelfGridItemInsertBinding(@NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LayoutBookshelfGridItemInsertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params, and the caller must
        // add the returned root itself.
        View root = inflater.inflate(R.layout.layout_bookshelf_grid_item_insert, parent, false);

        int id;

        id = R.id.cover;
        View cover = ViewBindings.findChildViewById(root, id);
        // A layout without the cover ID stops here with a NullPointerException naming that
        // resource.
        if (cover == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // The cast requires the layout root to be a ConstraintLayout.
        return new LayoutBookshelfGridItemInsertBinding((ConstraintLayout) root
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
