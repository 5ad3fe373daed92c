package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the audio chapter fragment's back icon, fast-scroll chapter list, count text and title
 * text.
 */
public final class FragmentAudioChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final FastScrollRecyclerView chapterList;

  @NonNull
  public final LanguageTextView countText;

  @NonNull
  public final LanguageTextView titleText;

  /**
   * Stores the views unchanged. The fragment's root is the ConstraintLayout returned by getRoot.
   */
  public FragmentAudioChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull FastScrollRecyclerView chapterList,
      @NonNull LanguageTextView countText, @NonNull LanguageTextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.chapterList = chapterList;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
