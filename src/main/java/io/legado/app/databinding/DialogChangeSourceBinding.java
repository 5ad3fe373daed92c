/*
 * Binds the views of the dialog_change_source layout: inflate builds the layout and hands its root
 * to bind, whose private constructor looks up the toolbar, progress bar and list under that root
 * once and keeps them in final fields.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** The change-source dialog. */
public final class DialogChangeSourceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar toolBar;
  @NonNull public final ProgressBar refreshProgressBar;
  @NonNull public final RecyclerView recyclerView;

  private DialogChangeSourceBinding(@NonNull View root) {
    // The cast needs the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    rootView = (LinearLayout) root;
    toolBar = root.findViewById(R.id.tool_bar);
    refreshProgressBar = root.findViewById(R.id.refresh_progress_bar);
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without attaching
    // the root; the root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_source, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogChangeSourceBinding bind(@NonNull View rootView) {
    return new DialogChangeSourceBinding(rootView);
  }
}
