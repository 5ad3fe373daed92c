/*
 * Inflates layout_common_base and wraps its FrameLayout root. inflate builds the view unattached,
 * adds it to the parent on request, and then calls bind. bind only casts the root and looks up no
 * children, so it succeeds for any FrameLayout root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class LayoutCommonBaseBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public LayoutCommonBaseBinding(@NonNull FrameLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutCommonBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so the root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root; the addView below attaches it
        // by hand.
        View root = inflater.inflate(R.layout.layout_common_base, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonBaseBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout raises a ClassCastException here.
        return new LayoutCommonBaseBinding((FrameLayout) rootView);
    }
}
