package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.ui.book.audio.TextViewMarquee;
import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds direct references to the views of the audio book detail screen, so callers reach each view
 * without repeated lookups by ID. Every field is final and set once in the constructor.
 */
public final class ActivityAudioBookInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BookDetailTitleBarB titleBarPlayTitlebar;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final LinearLayout coverLayoutTitle;

  @NonNull
  public final ImageView favoriteTextImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextViewMarquee downloadTipsText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView readImg;

  @NonNull
  public final LanguageTextView coverAuthor;

  @NonNull
  public final LanguageTextView currentChapterText;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final DetailInfoItem firstInfoItem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is a nested binding for an included layout, not a view. Its own root and children are
   * reached through it.
   */
  @NonNull
  public final LayoutNewDetailIntroductionBinding includeIntroduction;

  @NonNull
  public final DetailInfoItem secondInfoItem;

  @NonNull
  public final DetailInfoItem thirdInfoItem;

  @NonNull
  public final DetailInfoItem fourthInfoItem;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout favoriteText;

  @NonNull
  public final LanguageTextView listenChapter;

  @NonNull
  public final LanguageTextView listenChapterPlay;

  @NonNull
  public final LanguageTextView listenChapterText;

  @NonNull
  public final LanguageTextView updateText;

  @NonNull
  public final LanguageTextView statusText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every argument is stored unchanged. The constructor does no lookup or checking of its own, so
   * the caller must pass views from the same inflated hierarchy.
   */
  public ActivityAudioBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull BookDetailTitleBarB titleBarPlayTitlebar,
      @NonNull LinearLayout coverLayout, @NonNull LinearLayout coverLayoutTitle,
      @NonNull ImageView favoriteTextImage, @NonNull RelativeLayout bottomLayout,
      @NonNull TextViewMarquee downloadTipsText, @NonNull View dividerView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView readImg,
      @NonNull LanguageTextView coverAuthor, @NonNull LanguageTextView currentChapterText,
      @NonNull ConstraintLayout coverContainer, @NonNull SimpleDraweeView coverImage,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout headerLayout,
      @NonNull DetailInfoItem firstInfoItem, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutNewDetailIntroductionBinding includeIntroduction,
      @NonNull DetailInfoItem secondInfoItem, @NonNull DetailInfoItem thirdInfoItem,
      @NonNull DetailInfoItem fourthInfoItem, @NonNull MagicIndicator tabIndicator,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout favoriteText,
      @NonNull LanguageTextView listenChapter, @NonNull LanguageTextView listenChapterPlay,
      @NonNull LanguageTextView listenChapterText, @NonNull LanguageTextView updateText,
      @NonNull LanguageTextView statusText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleBarPlayTitlebar = titleBarPlayTitlebar;
    this.coverLayout = coverLayout;
    this.coverLayoutTitle = coverLayoutTitle;
    this.favoriteTextImage = favoriteTextImage;
    this.bottomLayout = bottomLayout;
    this.downloadTipsText = downloadTipsText;
    this.dividerView = dividerView;
    this.animationView = animationView;
    this.readImg = readImg;
    this.coverAuthor = coverAuthor;
    this.currentChapterText = currentChapterText;
    this.coverContainer = coverContainer;
    this.coverImage = coverImage;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.firstInfoItem = firstInfoItem;
    this.collapsingToolbar = collapsingToolbar;
    this.includeIntroduction = includeIntroduction;
    this.secondInfoItem = secondInfoItem;
    this.thirdInfoItem = thirdInfoItem;
    this.fourthInfoItem = fourthInfoItem;
    this.tabIndicator = tabIndicator;
    this.recyclerView = recyclerView;
    this.favoriteText = favoriteText;
    this.listenChapter = listenChapter;
    this.listenChapterPlay = listenChapterPlay;
    this.listenChapterText = listenChapterText;
    this.updateText = updateText;
    this.statusText = statusText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the outer ConstraintLayout passed as rootView. This is the view a host sets as its
   * content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
