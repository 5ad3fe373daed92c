/*
 * Holds typed references to the views of the fragment_smart_recognition layout, whose root is a
 * FrameLayout. The layout covers a recycler list with a refresh progress bar, empty and tip areas,
 * a recognition result section, and a selection bar with count and confirm texts. inflate builds
 * the tree and passes its root to bind. bind resolves each id in a fixed order and throws on the
 * first absent one, before any binding exists.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentSmartRecognitionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llRecognizeResult;
    @NonNull
    public final LinearLayout selectActionBar;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final TextView tvEmptyMsg;
    @NonNull
    public final RefreshProgressBar refreshProgressBar;
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    /**
     * Root frame returned by getRoot. bind casts its argument to FrameLayout, so any other root
     * type raises ClassCastException.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView btnConfirm;

    /**
     * Parameters follow the ids array order in bind, starting with tvEmptyMsg, which differs from
     * the field order.
     */
    public FragmentSmartRecognitionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyMsg,
            @NonNull LinearLayout llRecognizeResult, @NonNull LinearLayout selectActionBar,
            @NonNull FastScrollRecyclerView recyclerView, @NonNull RefreshProgressBar refreshProgressBar,
            @NonNull LinearLayout llTip, @NonNull TextView tvSelectedCount, @NonNull TextView btnConfirm) {
        this.rootFrame = rootView;
        this.llRecognizeResult = llRecognizeResult;
        this.selectActionBar = selectActionBar;
        this.llTip = llTip;
        this.tvEmptyMsg = tvEmptyMsg;
        this.refreshProgressBar = refreshProgressBar;
        this.recyclerView = recyclerView;
        this.tvSelectedCount = tvSelectedCount;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FragmentSmartRecognitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout root, not parent, is returned.
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_smart_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartRecognitionBinding bind(@NonNull View rootView) {
        // Array index i maps to the constructor argument after the root in the same position; for
        // example, index 3, recycler_view, is cast to FastScrollRecyclerView for the fifth
        // argument.
        int[] ids = {R.id.tv_empty_msg, R.id.ll_recognize_result, R.id.select_action_bar, R.id.recycler_view,
                R.id.refresh_progress_bar, R.id.ll_tip, R.id.tv_selected_count, R.id.btn_confirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Only the first missing id in array order is reported, because the throw leaves
                // the loop before later lookups.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentSmartRecognitionBinding((FrameLayout) rootView, (TextView) views[0],
                (LinearLayout) views[1], (LinearLayout) views[2], (FastScrollRecyclerView) views[3],
                (RefreshProgressBar) views[4], (LinearLayout) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
