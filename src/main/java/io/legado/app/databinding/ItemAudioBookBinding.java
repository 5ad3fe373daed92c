/*
 * Wraps item_audio_book, a LinearLayout root with a SimpleDraweeView cover and four TextViews. The
 * inflate overloads inflate the layout, optionally add it to a parent, then call bind. bind looks
 * up the five children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing ID. The constructor and root field are private, so
 * bind is the only way to build one.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import io.legado.app.R;

/** One row of the similar albums (item_audio_book). */
public final class ItemAudioBookBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookRating;

  private ItemAudioBookBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView bookCover, @NonNull TextView bookName, @NonNull TextView bookDesc, @NonNull TextView bookInfo, @NonNull TextView bookRating) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookDesc = bookDesc;
    this.bookInfo = bookInfo;
    this.bookRating = bookRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID an error names. With book_cover and book_name present but
    // book_desc absent, id is R.id.book_desc at the break, so the message names book_desc even if
    // later views are also missing.
    missingId: {
      id = R.id.book_cover;
      SimpleDraweeView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }
      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }
      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }
      id = R.id.book_info;
      TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }
      id = R.id.book_rating;
      TextView bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }
      return new ItemAudioBookBinding((LinearLayout) rootView, bookCover, bookName, bookDesc, bookInfo, bookRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
