/*
 * Holds a LinearLayout root and a ThemeCheckBox, both supplied by the caller through the public
 * constructor. The class has no inflate or bind factory, so callers must find and pass the views
 * themselves.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;

public final class ItemSourceEditCheckBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox checkBox;

  public ItemSourceEditCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
