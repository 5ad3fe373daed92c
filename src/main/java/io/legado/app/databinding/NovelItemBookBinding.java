/*
 * Binds the novel_item_book layout: a ConstraintLayout root with a cover image, text views for
 * name, description, info and rating, a more button and two tag text views. The three-argument
 * inflate delegates to the two-argument one and then optionally adds the root to the parent. The
 * two-argument inflate looks up the eight children in a fixed order and constructs the binding
 * only when all exist; any miss throws a NullPointerException naming that id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class NovelItemBookBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView bookCover;

  @NonNull
  public final LanguageTextView bookDesc;

  @NonNull
  public final LanguageTextView bookInfo;

  @NonNull
  public final LanguageTextView bookName;

  @NonNull
  public final LanguageTextView bookRating;

  @NonNull
  public final AppCompatImageView moreButton;

  /**
   * Filled from R.id.tv_tag_1; the constructor receives it as tagView1, and tvTag2 likewise comes
   * from tagView2.
   */
  @NonNull
  public final LanguageTextView tvTag1;

  @NonNull
  public final LanguageTextView tvTag2;

  /**
   * Stores the views as given and does no lookups of its own, so a caller building a binding
   * directly must supply non-null views of these types.
   */
  public NovelItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView bookCover, @NonNull LanguageTextView bookDesc,
      @NonNull LanguageTextView bookInfo, @NonNull LanguageTextView bookName,
      @NonNull LanguageTextView bookRating, @NonNull AppCompatImageView moreButton,
      @NonNull LanguageTextView tagView1, @NonNull LanguageTextView tagView2) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.bookRating = bookRating;
    this.moreButton = moreButton;
    this.tvTag1 = tagView1;
    this.tvTag2 = tagView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and all id checks finish before any attach, so a missing view throws without
    // touching parent.
    NovelItemBookBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Runs only after a complete binding exists; with attachToParent true, parent must be
      // non-null for addView to work.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static NovelItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Always inflated unattached; attaching is left to the caller or to the three-argument
    // overload.
    View rootView = inflater.inflate(R.layout.novel_item_book, parent, false);
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookup order is cover, description, info, name, rating, more, tag 1, tag 2; the first
    // missing one in that order is reported.
    missingId: {
      id = R.id.book_cover;
      CoverImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_desc;
      LanguageTextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_info;
      LanguageTextView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_name;
      LanguageTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_rating;
      LanguageTextView bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      LanguageTextView tagView1 = ViewBindings.findChildViewById(rootView, id);
      if (tagView1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      LanguageTextView tagView2 = ViewBindings.findChildViewById(rootView, id);
      if (tagView2 == null) {
        break missingId;
      }

      // All eight children were found; the root must be a ConstraintLayout for the cast to hold.
      return new NovelItemBookBinding((ConstraintLayout) rootView, bookCover, bookDesc, bookInfo,
          bookName, bookRating, moreButton, tagView1, tagView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
