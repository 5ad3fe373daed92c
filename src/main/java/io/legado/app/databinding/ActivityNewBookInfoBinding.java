package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the views of the book detail screen. Four sections, booklist, catalog, introduction and
 * recommend, are nested bindings for included layouts rather than plain views.
 */
public final class ActivityNewBookInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final BookDetailTitleBarB detailTitleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView ivBookPic;

  @NonNull
  public final ConstraintLayout newDetailContentLayout;

  @NonNull
  public final LayoutNewDetailBooklistBinding layoutBooklist;

  @NonNull
  public final LayoutNewDetailCatalogBinding layoutCatalog;

  @NonNull
  public final LayoutNewDetailIntroductionBinding layoutIntroduction;

  @NonNull
  public final LayoutNewDetailRecommendBookBinding layoutRecommend;

  @NonNull
  public final DetailInfoItem firstInfoItem;

  @NonNull
  public final DetailInfoItem secondInfoItem;

  @NonNull
  public final DetailInfoItem thirdInfoItem;

  @NonNull
  public final LinearLayout newDetailTagsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LanguageTextView newDetailKindStatusText;

  @NonNull
  public final LanguageTextView newDetailNameText;

  @NonNull
  public final LanguageTextView nodeBookAuthor;

  @NonNull
  public final LanguageTextView nodeBookKind;

  @NonNull
  public final LanguageTextView sourceText;

  /**
   * Each argument is kept as given. The caller must supply every view, since all fields are marked
   * non-null and none is filled in later.
   */
  public ActivityNewBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull BookDetailTitleBarB detailTitleBar,
      @NonNull View divider, @NonNull SimpleDraweeView ivBookPic,
      @NonNull ConstraintLayout newDetailContentLayout,
      @NonNull LayoutNewDetailBooklistBinding layoutBooklist,
      @NonNull LayoutNewDetailCatalogBinding layoutCatalog,
      @NonNull LayoutNewDetailIntroductionBinding layoutIntroduction,
      @NonNull LayoutNewDetailRecommendBookBinding layoutRecommend,
      @NonNull DetailInfoItem firstInfoItem, @NonNull DetailInfoItem secondInfoItem,
      @NonNull DetailInfoItem thirdInfoItem, @NonNull LinearLayout newDetailTagsLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull LanguageTextView newDetailKindStatusText,
      @NonNull LanguageTextView newDetailNameText, @NonNull LanguageTextView nodeBookAuthor,
      @NonNull LanguageTextView nodeBookKind, @NonNull LanguageTextView sourceText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.detailTitleBar = detailTitleBar;
    this.divider = divider;
    this.ivBookPic = ivBookPic;
    this.newDetailContentLayout = newDetailContentLayout;
    this.layoutBooklist = layoutBooklist;
    this.layoutCatalog = layoutCatalog;
    this.layoutIntroduction = layoutIntroduction;
    this.layoutRecommend = layoutRecommend;
    this.firstInfoItem = firstInfoItem;
    this.secondInfoItem = secondInfoItem;
    this.thirdInfoItem = thirdInfoItem;
    this.newDetailTagsLayout = newDetailTagsLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.newDetailKindStatusText = newDetailKindStatusText;
    this.newDetailNameText = newDetailNameText;
    this.nodeBookAuthor = nodeBookAuthor;
    this.nodeBookKind = nodeBookKind;
    this.sourceText = sourceText;
  }

  /**
   * Returns the root ConstraintLayout, which contains the title bar and the scroll view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
