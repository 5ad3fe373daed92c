/*
 * Binds the dialog_custom_group layout: an AutoCompleteTextView, a ThemeSwitch and a
 * TextInputLayout under a NestedScrollView root. The single inflate always inflates without a
 * parent and checks five ids in order, keeping three of the views. The first missing id stops the
 * checks and raises a NullPointerException naming it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R$id;
import io.legado.app.R$layout;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogCustomGroupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView editView;

  @NonNull
  public final ThemeSwitch addGroupSwitch;

  @NonNull
  public final TextInputLayout inputLayout;

  public DialogCustomGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView editView, @NonNull ThemeSwitch addGroupSwitch,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editView = editView;
    this.addGroupSwitch = addGroupSwitch;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters declared on the root are not applied and the view
    // stays detached for the caller to add.
    View rootView = inflater.inflate(R$layout.dialog_custom_group, null, false);
    int id;
    missingId: {
      id = R$id.edit_view;
      AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // The field addGroupSwitch is filled from the id sw_add_group.
      id = R$id.sw_add_group;
      ThemeSwitch addGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addGroupSwitch == null) {
        break missingId;
      }

      id = R$id.text_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // tv_add_group_s and tv_add_group_title must exist or inflate throws, although the binding
      // keeps no field for either.
      id = R$id.tv_add_group_s;
      TextView tvAddGroupS = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupS == null) {
        break missingId;
      }

      id = R$id.tv_add_group_title;
      TextView tvAddGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new DialogCustomGroupBinding((NestedScrollView) rootView, editView, addGroupSwitch,
          inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
