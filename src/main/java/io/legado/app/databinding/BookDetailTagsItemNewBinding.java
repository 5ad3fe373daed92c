/*
 * Binds one book_detail_tags_item_new layout, a LinearLayout root holding a single tag text.
 * inflate inflates it detached, attaches it when asked, then requires the tag view beneath the
 * root and throws a NullPointerException naming its id if the view is absent.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class BookDetailTagsItemNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LanguageTextView tagText;

  /**
   * The parameter newTagText is stored as tagText.
   */
  public BookDetailTagsItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageTextView newTagText) {
    this.rootView = rootView;
    this.tagText = newTagText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching; with attachToParent the root is then added to parent.
   */
  @NonNull
  public static BookDetailTagsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so rootView is the item root, not parent. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.book_detail_tags_item_new, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The ID rb_tag maps to the field tagText. Renaming either side requires keeping this
      // mapping.
      id = R.id.rb_tag;
      LanguageTextView newTagText = ViewBindings.findChildViewById(rootView, id);
      if (newTagText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BookDetailTagsItemNewBinding((LinearLayout) rootView, newTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
