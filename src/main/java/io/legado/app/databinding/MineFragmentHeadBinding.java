package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the header of the mine screen; only the name text is bound under the root.
 */
public final class MineFragmentHeadBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameText;

    public MineFragmentHeadBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
