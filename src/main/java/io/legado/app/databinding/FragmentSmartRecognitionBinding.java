package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/**
 * Holds the views of the smart recognition screen as final typed fields.
 */
public final class FragmentSmartRecognitionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RefreshProgressBar progressBar;
    @NonNull
    public final FastScrollRecyclerView resultRecycler;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Three LinearLayout and three TextView parameters sit close together in the list. Their order
     * here differs from the field order, and a swap still compiles.
     */
    public FragmentSmartRecognitionBinding(@NonNull FrameLayout rootView, @NonNull TextView hintText,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
            @NonNull FastScrollRecyclerView resultRecycler, @NonNull RefreshProgressBar progressBar,
            @NonNull LinearLayout headerLayout, @NonNull TextView statusText, @NonNull TextView titleText) {
        this.rootFrame = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.resultRecycler = resultRecycler;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    /**
     * Returns the FrameLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
