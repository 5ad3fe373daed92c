/*
 * Binds the dialog_book_report layout: cancel and confirm texts, an edit field and a RecyclerView
 * under a LinearLayout root. Both inflate overloads inflate the layout detached, attach it when
 * asked, and call bind, which fills each field by findViewById without checking the result.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class DialogBookReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView recyclerview;

  public DialogBookReportBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull EditText content, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_book_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookReportBinding bind(@NonNull View rootView) {
    // An id the layout lacks leaves that field null instead of throwing. The root must be a
    // LinearLayout, or the cast fails.
    return new DialogBookReportBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancel),
        rootView.findViewById(R.id.confirm),
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.recyclerview));
  }
}
