package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the timing dialog's title and the list of timing options.
 */
public final class DialogListenBooksTimingBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LanguageTextView titleText;

  @NonNull
  public final RecyclerView timingList;

  /**
   * Stores the given views. No adapter or layout manager is set on timingList here.
   */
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

}
