/*
 * Wraps an existing ConstraintLayout view holding a cover image and four text views: description,
 * subtitle, name and rating. bind fetches each child with findViewById and hands the results
 * directly to the constructor in the order its parameters are declared.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class TagItemBookBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView bookCover;

  @NonNull
  public final LanguageTextView bookDesc;

  @NonNull
  public final LanguageTextView subTitle;

  @NonNull
  public final LanguageTextView bookName;

  @NonNull
  public final LanguageTextView bookRating;

  /**
   * The constructor does no lookups; bind supplies its arguments.
   */
  public TagItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView bookCover, @NonNull LanguageTextView bookDesc,
      @NonNull LanguageTextView subTitle, @NonNull LanguageTextView bookName,
      @NonNull LanguageTextView bookRating) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.subTitle = subTitle;
    this.bookName = bookName;
    this.bookRating = bookRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBookBinding bind(@NonNull View rootView) {
    // Arguments follow constructor order: cover, description, subtitle, name, rating; the root
    // cast requires a ConstraintLayout.
    return new TagItemBookBinding((ConstraintLayout) rootView,
        rootView.findViewById(io.legado.app.R.id.book_cover), rootView.findViewById(io.legado.app.R.id.book_desc),
        rootView.findViewById(io.legado.app.R.id.sub_title), rootView.findViewById(io.legado.app.R.id.book_name),
        rootView.findViewById(io.legado.app.R.id.book_rating));
  }
}
