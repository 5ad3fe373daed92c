/*
 * Binds the dialog_listen_books_timing layout: a title and a RecyclerView of timing entries under
 * a BLLinearLayout root. Both inflate overloads reach bind, which fills the two fields by
 * unchecked findViewById lookups.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class DialogListenBooksTimingBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LanguageTextView titleText;

  @NonNull
  public final RecyclerView timingList;

  public DialogListenBooksTimingBinding(@NonNull BLLinearLayout rootView,
      @NonNull LanguageTextView titleText, @NonNull RecyclerView timingList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timingList = timingList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  @NonNull
  public static DialogListenBooksTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenBooksTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_listen_books_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenBooksTimingBinding bind(@NonNull View rootView) {
    // A missing id leaves its field null, and a view of another type throws ClassCastException at
    // its cast.
    return new DialogListenBooksTimingBinding((BLLinearLayout) rootView, (LanguageTextView) rootView.findViewById(R.id.title_text), (RecyclerView) rootView.findViewById(R.id.timing_list));
  }
}
