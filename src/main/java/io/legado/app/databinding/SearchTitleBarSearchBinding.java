/*
 * Binds the search_title_bar_search layout, a LinearLayout with a back icon, a search EditText, a
 * cancel text and a clear icon. inflate creates the tree and hands its root to bind, which finds
 * all four children, throws if any is absent, and otherwise builds the binding.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class SearchTitleBarSearchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Argument order is back icon, edit text, cancel text, clear icon. backIcon and clearIcon
     * share a type, so exchanging them is not caught at compile time.
     */
    public SearchTitleBarSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIcon, @NonNull EditText searchEdit,
            @NonNull TextView cancelText, @NonNull AppCompatImageView clearIcon) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchTitleBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the bar is detached and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTitleBarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the bar itself. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_title_bar_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTitleBarSearchBinding bind(@NonNull View rootView) {
        // All four lookups complete before the combined null check, so the message names only the
        // layout, not the missing child.
        AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.back_icon);
        EditText searchEdit = ViewBindings.findChildViewById(rootView, R.id.search_edit);
        TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.cancel_text);
        AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, R.id.clear_icon);
        if (backIcon == null || searchEdit == null || cancelText == null || clearIcon == null) {
            throw new NullPointerException("Missing required view in search_title_bar_search");
        }
        return new SearchTitleBarSearchBinding((LinearLayout) rootView, backIcon, searchEdit, cancelText, clearIcon);
    }
}
