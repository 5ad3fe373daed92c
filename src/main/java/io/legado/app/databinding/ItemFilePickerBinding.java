/*
 * Wraps a file picker row whose root is a FrameLayout holding an icon and a name text. The caller
 * passes views it has already found to the constructor, and getRoot returns the frame for adding
 * to a container.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilePickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TextView fileNameText;

    public ItemFilePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView fileIcon, @NonNull TextView fileNameText) {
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
