/*
 * Holds typed references to the views of the fragment_phone_doc layout, whose root is a
 * ConstraintLayout. Instances are built by inflate or by bind on an existing root. bind checks
 * that every required child id is present before constructing, so a binding made by bind holds
 * only views that were found.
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
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentPhoneDocBinding implements ViewBinding {
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final TextView tvEmptyMsg;
    @NonNull
    public final TextView tvGoBack;
    @NonNull
    public final LinearLayout layTop;
    /**
     * Root layout returned by getRoot. The constructor takes it under the name rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvPath;

    /**
     * Parameter order follows the ids array in bind, not the field order, so the two must be
     * edited together.
     */
    public FragmentPhoneDocBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layTop,
            @NonNull FastScrollRecyclerView recyclerView, @NonNull TextView tvEmptyMsg, @NonNull TextView tvSelectedCount,
            @NonNull TextView tvGoBack, @NonNull TextView tvPath) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.tvEmptyMsg = tvEmptyMsg;
        this.tvGoBack = tvGoBack;
        this.layTop = layTop;
        this.tvSelectedCount = tvSelectedCount;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPhoneDocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the call returns the layout root. parent, if given, only supplies
        // LayoutParams until the manual addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_phone_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneDocBinding bind(@NonNull View rootView) {
        // Position in this array is the constructor slot after the root; for example, index 4,
        // tv_go_back, becomes the tvGoBack argument.
        int[] ids = {R.id.lay_top, R.id.recycler_view, R.id.tv_empty_msg, R.id.tv_selected_count,
                R.id.tv_go_back, R.id.tv_path};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the first absent id,
                // and the throw ends the loop, so later ids are not checked.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentPhoneDocBinding((ConstraintLayout) rootView, (LinearLayout) views[0],
                (FastScrollRecyclerView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5]);
    }
}
