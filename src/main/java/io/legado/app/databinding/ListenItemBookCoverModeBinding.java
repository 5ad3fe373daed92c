package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Binding for a book item in cover mode: cover image, badge, title and author under a
 * RelativeLayout root.
 */
public final class ListenItemBookCoverModeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The cover is a Fresco SimpleDraweeView, so images load through Fresco rather than a plain
     * ImageView.
     */
    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final TextView authorText;

    public ListenItemBookCoverModeBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull ImageView badgeImage,
            @NonNull LanguageTextView titleText,
            @NonNull TextView authorText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.authorText = authorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
