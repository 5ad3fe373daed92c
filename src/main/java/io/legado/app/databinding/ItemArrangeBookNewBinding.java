/*
 * Groups the views of a book arrangement list row, a ConstraintLayout root with a selection check
 * box and three text fields, for direct field access. It has only a constructor and getRoot, so
 * the caller must locate the views itself.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemArrangeBookNewBinding implements ViewBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ThemeCheckBox selectCheckBox;
    @NonNull
    public final LanguageTextView summaryText;
    @NonNull
    public final LanguageTextView nameText;

    /**
     * Argument order is check box, summary, author, name, unlike the field order. Swapping the two
     * LanguageTextView arguments compiles but binds the wrong views.
     */
    public ItemArrangeBookNewBinding(@NonNull ConstraintLayout rootView, @NonNull ThemeCheckBox selectCheckBox,
            @NonNull LanguageTextView summaryText, @NonNull TextView authorText, @NonNull LanguageTextView nameText) {
        this.rootLayout = rootView;
        this.authorText = authorText;
        this.selectCheckBox = selectCheckBox;
        this.summaryText = summaryText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
