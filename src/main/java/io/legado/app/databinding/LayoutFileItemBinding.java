/*
 * Binds layout_file_item rows. inflate builds the row unattached, adds it to the parent on
 * request, and passes it to bind. bind requires a CheckBox with ID cb_select and a TextView with
 * ID tv_name before it wraps the LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * A row of the local import lists: a check box and the file's name.
 */
public final class LayoutFileItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private, so instances come only from bind, after both child views have
     * been found.
     */
    private LayoutFileItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.tvName = tvName;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row itself; attaching happens only through
        // the explicit addView below.
        View root = inflater.inflate(R.layout.layout_file_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFileItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that on failure it names the first missing view;
        // if cb_select is absent, tv_name is never looked up.
        int id = R.id.cb_select;
        CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
        if (cbSelect != null) {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                // The root must be a LinearLayout, or the cast throws a ClassCastException.
                return new LayoutFileItemBinding((LinearLayout) rootView, cbSelect, tvName);
            }
        }
        // Reached only when a lookup returned null. For example, a row that has cb_select but
        // lacks tv_name reports tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
