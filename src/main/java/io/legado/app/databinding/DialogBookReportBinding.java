package io.legado.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the report dialog's views: cancel and confirm actions, a free-text field, and the list of
 * report options.
 */
public final class DialogBookReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LanguageTextView cancelText;

  @NonNull
  public final LanguageTextView confirmText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView reportList;

  /**
   * Stores the views unchanged. All of them must come from one inflated dialog layout.
   */
  public DialogBookReportBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageTextView cancelText, @NonNull LanguageTextView confirmText,
      @NonNull EditText contentEdit, @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentEdit = contentEdit;
    this.reportList = reportList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
