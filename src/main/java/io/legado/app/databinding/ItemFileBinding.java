/*
 * Wraps a file list row, a LinearLayout with an icon and a name text, as public final fields. With
 * no inflate or bind, the caller finds the views and passes them in, and getRoot returns the row.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFileBinding implements ViewBinding {
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final LinearLayout rootLayout;

    public ItemFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIcon, @NonNull TextView fileNameText) {
        this.rootLayout = rootView;
        this.fileIcon = fileIcon;
        this.fileNameText = fileNameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
