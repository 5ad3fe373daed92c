package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is its FrameLayout root.
 */
public final class LayoutCommonBaseBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Stores the root as given, with no lookup or check.
     */
    public LayoutCommonBaseBinding(@NonNull FrameLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
