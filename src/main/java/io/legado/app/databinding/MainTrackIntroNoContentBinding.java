/*
 * Inflates main_track_intro_no_content and wraps its ConstraintLayout root together with one
 * LanguageTextView fetched by findViewById. There is no separate bind method or no-parent
 * overload, so all instances come from inflate or the public constructor.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class MainTrackIntroNoContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LanguageTextView mainChannelStreamNoContentTv;

    public MainTrackIntroNoContentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LanguageTextView mainChannelStreamNoContentTv
    ) {
        this.rootLayout = rootLayout;
        this.mainChannelStreamNoContentTv = mainChannelStreamNoContentTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainTrackIntroNoContentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent.
        View root = inflater.inflate(io.legado.app.R.layout.main_track_intro_no_content, parent, false);
        // The null check makes attachToParent do nothing when parent is null, so the root is
        // returned detached instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The text view lookup is unchecked: an absent ID stores null, and a root that is not a
        // ConstraintLayout throws a ClassCastException.
        return new MainTrackIntroNoContentBinding((ConstraintLayout) root,
                root.findViewById(io.legado.app.R.id.main_channel_stream_no_content_tv));
    }
}
