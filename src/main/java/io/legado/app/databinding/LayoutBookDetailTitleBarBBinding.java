/*
 * Implements ViewBinding with only getRoot; it holds no views and has no inflate or bind method.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBookDetailTitleBarBBinding implements ViewBinding {
    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
