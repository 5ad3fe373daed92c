package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.StrokeTextView;

/**
 * Holds the views of the phone document screen. All fields are final and assigned only in the
 * constructor.
 */
public final class FragmentPhoneDocBinding implements ViewBinding {
    @NonNull
    public final FastScrollRecyclerView docRecycler;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StrokeTextView strokeText;
    @NonNull
    public final TextView titleText;

    /**
     * Several parameters share the TextView type, so passing emptyText, hintText and titleText out
     * of order still compiles.
     */
    public FragmentPhoneDocBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listContainer,
            @NonNull FastScrollRecyclerView docRecycler, @NonNull TextView emptyText, @NonNull StrokeTextView strokeText,
            @NonNull TextView hintText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.docRecycler = docRecycler;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.listContainer = listContainer;
        this.strokeText = strokeText;
        this.titleText = titleText;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
