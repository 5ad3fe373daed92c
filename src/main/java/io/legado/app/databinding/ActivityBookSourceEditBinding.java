/*
 * Binds the source edit screen: the field container, the paste button and the save button. inflate
 * always builds activity_book_source_edit without a parent and passes the result to bind, which
 * finds the three views by id under the LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** The source edit screen: the field list, 粘贴源 and 保存. */
public final class ActivityBookSourceEditBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout container;
  @NonNull public final TextView tvPaste;
  @NonNull public final TextView tvSave;

  private ActivityBookSourceEditBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    container = root.findViewById(R.id.container);
    tvPaste = root.findViewById(R.id.tv_paste);
    tvSave = root.findViewById(R.id.tv_save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until
    // some parent adds the view.
    return bind(inflater.inflate(R.layout.activity_book_source_edit, null, false));
  }

  @NonNull
  public static ActivityBookSourceEditBinding bind(@NonNull View rootView) {
    return new ActivityBookSourceEditBinding(rootView);
  }
}
