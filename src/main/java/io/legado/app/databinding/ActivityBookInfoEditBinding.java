/*
 * Holds direct references to the book info editor's views so callers skip repeated lookups.
 * inflate builds the activity_book_info_edit layout and can add it to a parent; the private
 * constructor then finds the name, author and intro fields and the save text by id under the root,
 * which must be a LinearLayout or the cast fails.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** The book info editor: name, author and intro fields and the save button. */
public final class ActivityBookInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText tieBookName;

  @NonNull
  public final EditText tieBookAuthor;

  @NonNull
  public final EditText tieBookIntro;

  @NonNull
  public final TextView tvSave;

  private ActivityBookInfoEditBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.tieBookName = root.findViewById(R.id.tie_book_name);
    this.tieBookAuthor = root.findViewById(R.id.tie_book_author);
    this.tieBookIntro = root.findViewById(R.id.tie_book_intro);
    this.tvSave = root.findViewById(R.id.tv_save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; the view is added below just when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityBookInfoEditBinding(root);
  }
}
