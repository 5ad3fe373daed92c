/*
 * Binds one book_detail_recommend_item layout. There is no bind method: inflate itself inflates
 * the view, checks five ids in order, and builds the binding from the cover image and the name
 * text. The first missing id stops the checks and raises a NullPointerException naming it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class BookDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView coverImage;

  @NonNull
  public final LanguageTextView nameText;

  /**
   * Parameter names follow the layout ids: ivBookPic is stored as coverImage and tvBookName as
   * nameText.
   */
  public BookDetailRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView ivBookPic, @NonNull LanguageTextView tvBookName) {
    this.rootView = rootView;
    this.coverImage = ivBookPic;
    this.nameText = tvBookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the item without attaching it to parent. Passing parent still lets the root's layout
   * parameters be resolved against it; with attachToParent the root is then added to parent,
   * otherwise the adapter or caller adds the view later.
   */
  @NonNull
  public static BookDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.book_detail_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id being checked, so the throw after the labeled block reports whichever lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.iv_book_pic;
      CoverImageView ivBookPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBookPic == null) {
        break missingId;
      }

      // These three views are required but not stored: a layout without iv_bottom_shadow,
      // iv_recommend_mark or tv_book_desc makes inflate throw, even though no field refers to
      // them.
      id = R.id.iv_bottom_shadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_recommend_mark;
      AppCompatImageView ivRecommendMark = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendMark == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      LanguageTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new BookDetailRecommendItemBinding((ConstraintLayout) rootView, ivBookPic, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
