/*
 * Holds a SmileyRating and its LinearLayout root. With no inflate or bind, callers construct it
 * directly from views they already hold, and getRoot returns that root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hsalf.smileyrating.SmileyRating;

public final class DialogReviewViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmileyRating smileyRating;

  public DialogReviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull SmileyRating smileyRating) {
    this.rootView = rootView;
    this.smileyRating = smileyRating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
