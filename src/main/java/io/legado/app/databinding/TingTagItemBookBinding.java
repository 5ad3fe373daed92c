/*
 * Inflates the ting_tag_item_book layout and binds its ConstraintLayout root, a SquareImageView
 * cover and text views for description, name and subtitle. The three-argument inflate wraps the
 * two-argument one and adds the root to parent only when asked. The two-argument inflate checks
 * seven child ids in a fixed order, so the layout must also contain rating, bottom line and shadow
 * views for it to succeed, and throws a NullPointerException naming the first id missing.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.SquareImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class TingTagItemBookBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareImageView coverImage;

  @NonNull
  public final LanguageTextView descText;

  @NonNull
  public final LanguageTextView nameText;

  @NonNull
  public final LanguageTextView subTitle;

  public TingTagItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView coverImage, @NonNull LanguageTextView descText,
      @NonNull LanguageTextView nameText, @NonNull LanguageTextView subTitle) {
    this.rootLayout = rootView;
    this.coverImage = coverImage;
    this.descText = descText;
    this.nameText = nameText;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TingTagItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding, with all checks done, is built first; only then is its root added to parent.
    TingTagItemBookBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TingTagItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated unattached whatever the caller asks; the overload above handles attaching.
    View rootView = inflater.inflate(R.layout.ting_tag_item_book, parent, false);
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Order of checks: cover, description, name, rating, bottom line, shadow, subtitle; a layout
    // lacking both shadow and sub_title reports shadow.
    missingId: {
      id = R.id.book_cover;
      SquareImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.book_desc;
      LanguageTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.book_name;
      LanguageTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.book_rating;
      LanguageTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.common_block_bottom_line;
      View commonBlockBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (commonBlockBottomLine == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LanguageTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout.
      return new TingTagItemBookBinding((ConstraintLayout) rootView, coverImage, descText,
          nameText, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
