/*
 * Binds the item_bookshelf_history layout, a LinearLayout row with a cover image and four
 * LanguageTextView fields. inflate creates the row and delegates to bind. bind looks up each child
 * in turn inside a labeled block, then either returns a complete binding or throws naming the
 * first view it could not find.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemBookshelfHistoryBinding implements ViewBinding {
    @NonNull
    public final LanguageTextView authorText;
    @NonNull
    public final CoverImageView coverImage;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final LanguageTextView progressText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LanguageTextView timeText;

    /**
     * Arguments after the root are cover, author, name, progress, time, matching the lookup order
     * in bind.
     */
    public ItemBookshelfHistoryBinding(@NonNull LinearLayout rootView, @NonNull CoverImageView coverImage,
            @NonNull LanguageTextView authorText, @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView progressText, @NonNull LanguageTextView timeText) {
        this.rootLayout = rootView;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.progressText = progressText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the row gets no LayoutParams from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the row itself is returned. Passing attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_bookshelf_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookshelfHistoryBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any missing child breaks out of this block to the error path, so reaching the return
        // means all five were found. For example, if name_text is absent, id equals R.id.name_text
        // when the break happens, and the exception message names it.
        missingId: {
            id = R.id.cover_image;
            CoverImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.author_text;
            LanguageTextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }
            id = R.id.name_text;
            LanguageTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.progress_text;
            LanguageTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.time_text;
            LanguageTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            return new ItemBookshelfHistoryBinding((LinearLayout) rootView, coverImage, authorText,
                    nameText, progressText, timeText);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
