/*
 * Binds an already inflated import-rules layout: bind wraps the given root, and the constructor
 * finds the message, the list and the two buttons under it, once.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** The import dialog: message, the entries, 取消 and 确定. */
public final class DialogImportRulesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvMsg;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvOk;

  private DialogImportRulesBinding(@NonNull View root) {
    // The root must be a LinearLayout, else the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    tvMsg = root.findViewById(R.id.tv_msg);
    recyclerView = root.findViewById(R.id.recycler_view);
    tvCancel = root.findViewById(R.id.tv_cancel);
    tvOk = root.findViewById(R.id.tv_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportRulesBinding bind(@NonNull View rootView) {
    return new DialogImportRulesBinding(rootView);
  }
}
