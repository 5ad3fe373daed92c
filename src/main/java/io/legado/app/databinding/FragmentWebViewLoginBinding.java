/*
 * Implements ViewBinding with only a getRoot method, holding no view fields and offering no
 * inflate or bind factory.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebViewLoginBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
