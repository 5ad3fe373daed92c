/*
 * Binds mine_fragment_head, a LinearLayout root with a name TextView. inflate builds it
 * unattached, adds it to the parent when asked, and calls bind. bind casts the root and fetches
 * name_text with findViewById without checking the result.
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

public final class MineFragmentHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * The public rootView field is also what getRoot returns, so callers can reach the root either
   * way.
   */
  public MineFragmentHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the header is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header root itself, which bind then casts.
    View root = inflater.inflate(R.layout.mine_fragment_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentHeadBinding bind(@NonNull View rootView) {
    // An absent name_text leaves nameText null, and a root that is not a LinearLayout throws a
    // ClassCastException.
    return new MineFragmentHeadBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.name_text));
  }
}
