/*
 * Binds the activity_new_book_info layout. Instances come only from inflate, which inflates the
 * layout detached, adds it to the parent when asked, and hands the root to the private
 * constructor. The constructor fills each field by findViewById and builds the four nested
 * bindings from the roots of their included layouts. No lookup is checked, so an id missing from
 * the layout leaves its field null, or passes null on to a nested bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;
import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the views of the book detail screen. Four sections, introduction, catalog, the author's
 * booklist and the similar booklist, are nested bindings for included layouts rather than plain
 * views. The header views come from the BookDetailTopView in the layout.
 */
public final class ActivityNewBookInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookDetailTitleBarB bookDetailTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout layoutBookDetailInnerContent;

  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * Filled from the id tv_book_name, not tv_name, so a rename of either the field or the id must
   * keep that pairing in the constructor.
   */
  @NonNull
  public final LanguageTextView tvName;

  @NonNull
  public final LanguageTextView tvAuthor;

  @NonNull
  public final LanguageTextView tvCategoryStatusWordNum;

  @NonNull
  public final DetailInfoItem layoutRateNum;

  @NonNull
  public final DetailInfoItem layoutReadNum;

  @NonNull
  public final DetailInfoItem layoutWordCount;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final LayoutNewDetailIntroductionBinding layoutNewDetailIntroduction;

  /**
   * Despite the field name, this is a LayoutNewDetailCatalogBinding built from the view with id
   * layout_new_detail_catalog_and_comment.
   */
  @NonNull
  public final LayoutNewDetailCatalogBinding layoutNewDetailCatalogAndComment;

  @NonNull
  public final LayoutNewDetailBooklistBinding layoutNewDetailBooklist;

  /**
   * Built with LayoutNewDetailRecommendBookBinding from the view with id
   * layout_new_detail_similar_booklist.
   */
  @NonNull
  public final LayoutNewDetailRecommendBookBinding layoutNewDetailSimilarBooklist;

  @NonNull
  public final View copyrightDivider;

  @NonNull
  public final LanguageTextView tvShelf;

  @NonNull
  public final LanguageTextView tvRead;

  /** Each view is looked up by its id in the inflated layout. */
  private ActivityNewBookInfoBinding(@NonNull View root) {
    // The root must be a LinearLayout, or this cast throws ClassCastException before any child
    // lookup runs.
    this.rootView = (LinearLayout) root;
    this.bookDetailTitle = root.findViewById(R.id.book_detail_title);
    this.scrollView = root.findViewById(R.id.scroll_view);
    this.layoutBookDetailInnerContent = root.findViewById(R.id.layout_book_detail_inner_content);
    this.ivCover = root.findViewById(R.id.iv_cover);
    this.tvName = root.findViewById(R.id.tv_book_name);
    this.tvAuthor = root.findViewById(R.id.tv_author);
    this.tvCategoryStatusWordNum = root.findViewById(R.id.tv_category_status_wordNum);
    this.layoutRateNum = root.findViewById(R.id.layout_rate_num);
    this.layoutReadNum = root.findViewById(R.id.layout_read_num);
    this.layoutWordCount = root.findViewById(R.id.layout_word_count);
    this.rvTags = root.findViewById(R.id.rv_tags);
    // The nested bindings get the findViewById result as is, so each one receives null if its
    // include id is absent from the layout.
    this.layoutNewDetailIntroduction = LayoutNewDetailIntroductionBinding.bind(
        root.findViewById(R.id.layout_new_detail_introduction));
    this.layoutNewDetailCatalogAndComment = LayoutNewDetailCatalogBinding.bind(
        root.findViewById(R.id.layout_new_detail_catalog_and_comment));
    this.layoutNewDetailBooklist = LayoutNewDetailBooklistBinding.bind(
        root.findViewById(R.id.layout_new_detail_booklist));
    this.layoutNewDetailSimilarBooklist = LayoutNewDetailRecommendBookBinding.bind(
        root.findViewById(R.id.layout_new_detail_similar_booklist));
    this.copyrightDivider = root.findViewById(R.id.copyright_divider);
    this.tvShelf = root.findViewById(R.id.tv_shelf);
    this.tvRead = root.findViewById(R.id.tv_read);
  }

  /**
   * Returns the root LinearLayout, which holds the scroll view with the title bar over it and the
   * bottom bar.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's declared layout parameters are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no separate bind method, so a binding cannot be made for a view that was inflated
    // elsewhere. The constructor does all lookups.
    return new ActivityNewBookInfoBinding(root);
  }
}
