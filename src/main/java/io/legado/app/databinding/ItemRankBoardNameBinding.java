/*
 * Inflates item_rank_board_name and binds the LanguageTextView found under tv_board_name to a
 * LinearLayout root. The attaching overload is declared first but only wraps the two-argument
 * inflate, where the lookup and any exception happen.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemRankBoardNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LanguageTextView nameText;

  public ItemRankBoardNameBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBoardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegating to the two-argument overload below means the tv_board_name check, and any
    // exception, happen before the root is added to parent. attachToParent true with a null parent
    // fails at addView.
    ItemRankBoardNameBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static ItemRankBoardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_rank_board_name, parent, false);
    int id;
    // A missing tv_board_name breaks to the throw below, which names that ID.
    missingId: {
      id = R.id.tv_board_name;
      LanguageTextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemRankBoardNameBinding((LinearLayout) root, nameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
