/*
 * Binds the views of the activity_audio_book_info layout to typed final fields, so screen code
 * never repeats id lookups. Both inflate overloads inflate the layout detached and end in bind.
 * bind looks up each required id beneath the root in a fixed order, turns the included
 * introduction view into a LayoutNewDetailIntroductionBinding, and passes everything to the
 * private constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
 * Fields are assigned once in the constructor and nothing else is stored.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import io.legado.app.R;
import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The audio book detail screen (activity_audio_book_info): header, tabs with their pager, title bar and the two bottom bars. */
public final class ActivityAudioBookInfoBinding implements ViewBinding {
  /**
   * Kept private and typed FrameLayout because bind casts the view it receives to FrameLayout. A
   * layout whose root has any other type fails that cast with ClassCastException, so no binding is
   * created.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundLayout;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout layoutBookDetailInnerContent;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final DetailInfoItem infoItemFirst;

  /**
   * Second of the four DetailInfoItem slots. Unlike info_item_first, info_item_third and
   * info_item_fourth, its id is layout_play_count, so a rename on either side must keep this field
   * and that id paired in bind.
   */
  @NonNull
  public final DetailInfoItem layoutPlayCount;

  @NonNull
  public final DetailInfoItem infoItemThird;

  @NonNull
  public final DetailInfoItem infoItemFourth;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * A nested binding, not a view: bind finds the include_introduction view and hands it to
   * LayoutNewDetailIntroductionBinding.bind, so the included layout's views are reached through
   * this object.
   */
  @NonNull
  public final LayoutNewDetailIntroductionBinding includeIntroduction;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleMarquee;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout scrollContent;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BookDetailTitleBarB bookDetailTitle;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvRead;

  /**
   * Container of the second bottom bar. bind looks it up right after tv_read, followed by the
   * eight views that come after it in field order, from fqctTvShelfLayout to
   * fqctReadXuBoChapterTV.
   */
  @NonNull
  public final LinearLayout fqctBottomContainerLayout;

  @NonNull
  public final LinearLayout fqctTvShelfLayout;

  @NonNull
  public final ImageView fqctShelfIV;

  /**
   * A Lottie animation view, looked up with the same required-id check as the plain views around
   * it.
   */
  @NonNull
  public final LottieAnimationView fqctShelfAnim;

  @NonNull
  public final TextView fqctShelfTV;

  @NonNull
  public final LinearLayout fqctReadLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView kindText;

  @NonNull
  public final TextView fqctReadXuBoChapterTV;

  /**
   * Private, so a binding can only be obtained through bind or inflate, which have already checked
   * every argument. It stores them and does nothing else.
   */
  private ActivityAudioBookInfoBinding(@NonNull FrameLayout rootView, @NonNull View backgroundLayout, @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout layoutBookDetailInnerContent, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvName, @NonNull TextView tvAuthor, @NonNull TextView textSecond, @NonNull DetailInfoItem infoItemFirst, @NonNull DetailInfoItem layoutPlayCount, @NonNull DetailInfoItem infoItemThird, @NonNull DetailInfoItem infoItemFourth, @NonNull RecyclerView rvTags, @NonNull LayoutNewDetailIntroductionBinding includeIntroduction, @NonNull View divider, @NonNull TextView titleMarquee, @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout scrollContent, @NonNull ViewPager2 viewPager, @NonNull BookDetailTitleBarB bookDetailTitle, @NonNull LinearLayout bottomContainerLayout, @NonNull TextView tvShelf, @NonNull TextView tvRead, @NonNull LinearLayout fqctBottomContainerLayout, @NonNull LinearLayout fqctTvShelfLayout, @NonNull ImageView fqctShelfIV, @NonNull LottieAnimationView fqctShelfAnim, @NonNull TextView fqctShelfTV, @NonNull LinearLayout fqctReadLayout, @NonNull ImageView coverImage, @NonNull TextView kindText, @NonNull TextView fqctReadXuBoChapterTV) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.layoutAppBar = layoutAppBar;
    this.layoutBookDetailInnerContent = layoutBookDetailInnerContent;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvAuthor = tvAuthor;
    this.textSecond = textSecond;
    this.infoItemFirst = infoItemFirst;
    this.layoutPlayCount = layoutPlayCount;
    this.infoItemThird = infoItemThird;
    this.infoItemFourth = infoItemFourth;
    this.rvTags = rvTags;
    this.includeIntroduction = includeIntroduction;
    this.divider = divider;
    this.titleMarquee = titleMarquee;
    this.magicIndicator = magicIndicator;
    this.scrollContent = scrollContent;
    this.viewPager = viewPager;
    this.bookDetailTitle = bookDetailTitle;
    this.bottomContainerLayout = bottomContainerLayout;
    this.tvShelf = tvShelf;
    this.tvRead = tvRead;
    this.fqctBottomContainerLayout = fqctBottomContainerLayout;
    this.fqctTvShelfLayout = fqctTvShelfLayout;
    this.fqctShelfIV = fqctShelfIV;
    this.fqctShelfAnim = fqctShelfAnim;
    this.fqctShelfTV = fqctShelfTV;
    this.fqctReadLayout = fqctReadLayout;
    this.coverImage = coverImage;
    this.kindText = kindText;
    this.fqctReadXuBoChapterTV = fqctReadXuBoChapterTV;
  }

  /**
   * Returns the FrameLayout given to bind. The narrower return type spares callers a cast when
   * they need FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not applied and
   * the view is left detached for the caller to place, for instance with setContentView.
   */
  @NonNull
  public static ActivityAudioBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root instead of parent.
    // When a parent is given, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_audio_book_info, parent, false);
    // Attaching here by hand keeps the returned view the layout root. Passing attachToParent true
    // with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view, such as the one produced by inflate. Lookups follow field
   * order and stop at the first missing id, so a later missing id is reported only once all
   * earlier ones exist.
   */
  @NonNull
  public static ActivityAudioBookInfoBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so when a break leaves the block this value names the
    // view that was missing.
    int id;
    // Every break jumps past the return to the throw below. Example: with tv_author absent,
    // background_layout through tv_name are found and the check on tv_author breaks. id still
    // equals R.id.tv_author, so the exception names it, and text_second and everything after it
    // are never checked.
    missingId: {
      id = R.id.background_layout;
      View backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }
      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      id = R.id.layout_book_detail_inner_content;
      LinearLayout layoutBookDetailInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookDetailInnerContent == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }
      id = R.id.info_item_first;
      DetailInfoItem infoItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (infoItemFirst == null) {
        break missingId;
      }
      id = R.id.layout_play_count;
      DetailInfoItem layoutPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayCount == null) {
        break missingId;
      }
      id = R.id.info_item_third;
      DetailInfoItem infoItemThird = ViewBindings.findChildViewById(rootView, id);
      if (infoItemThird == null) {
        break missingId;
      }
      id = R.id.info_item_fourth;
      DetailInfoItem infoItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (infoItemFourth == null) {
        break missingId;
      }
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }
      id = R.id.include_introduction;
      View includeIntroductionView = ViewBindings.findChildViewById(rootView, id);
      if (includeIntroductionView == null) {
        break missingId;
      }
      // Bound right after its view is found and before divider is looked up, so anything
      // LayoutNewDetailIntroductionBinding.bind throws surfaces ahead of any later missing id.
      LayoutNewDetailIntroductionBinding includeIntroduction = LayoutNewDetailIntroductionBinding.bind(includeIntroductionView);
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.title_marquee;
      TextView titleMarquee = ViewBindings.findChildViewById(rootView, id);
      if (titleMarquee == null) {
        break missingId;
      }
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.scroll_content;
      FrameLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.book_detail_title;
      BookDetailTitleBarB bookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailTitle == null) {
        break missingId;
      }
      id = R.id.bottom_container_layout;
      LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }
      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }
      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }
      id = R.id.fqct_bottom_container_layout;
      LinearLayout fqctBottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fqctBottomContainerLayout == null) {
        break missingId;
      }
      id = R.id.fqct_tv_shelf_layout;
      LinearLayout fqctTvShelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (fqctTvShelfLayout == null) {
        break missingId;
      }
      id = R.id.fqct_shelf_i_v;
      ImageView fqctShelfIV = ViewBindings.findChildViewById(rootView, id);
      if (fqctShelfIV == null) {
        break missingId;
      }
      id = R.id.fqct_shelf_anim;
      LottieAnimationView fqctShelfAnim = ViewBindings.findChildViewById(rootView, id);
      if (fqctShelfAnim == null) {
        break missingId;
      }
      id = R.id.fqct_shelf_t_v;
      TextView fqctShelfTV = ViewBindings.findChildViewById(rootView, id);
      if (fqctShelfTV == null) {
        break missingId;
      }
      id = R.id.fqct_read_layout;
      LinearLayout fqctReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (fqctReadLayout == null) {
        break missingId;
      }
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.kind_text;
      TextView kindText = ViewBindings.findChildViewById(rootView, id);
      if (kindText == null) {
        break missingId;
      }
      id = R.id.fqct_read_xu_bo_chapter_t_v;
      TextView fqctReadXuBoChapterTV = ViewBindings.findChildViewById(rootView, id);
      if (fqctReadXuBoChapterTV == null) {
        break missingId;
      }
      // Reached only when all 31 lookups returned a view. The cast of the root to FrameLayout
      // throws ClassCastException if the layout's root has another type.
      return new ActivityAudioBookInfoBinding((FrameLayout) rootView, backgroundLayout, layoutAppBar, layoutBookDetailInnerContent, ivCover, tvName, tvAuthor, textSecond, infoItemFirst, layoutPlayCount, infoItemThird, infoItemFourth, rvTags, includeIntroduction, divider, titleMarquee, magicIndicator, scrollContent, viewPager, bookDetailTitle, bottomContainerLayout, tvShelf, tvRead, fqctBottomContainerLayout, fqctTvShelfLayout, fqctShelfIV, fqctShelfAnim, fqctShelfTV, fqctReadLayout, coverImage, kindText, fqctReadXuBoChapterTV);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the fields' non-null promise, because no binding is ever
    // returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
