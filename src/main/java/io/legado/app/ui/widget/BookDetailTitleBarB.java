/*
 * Builds a vertical title bar around an inflated layout. XML attributes supply optional icons, a
 * title and a right text, and each view is made visible only when its attribute is supplied.
 * onMeasure always forces an exact height: either the one the parent demands, or the status bar
 * height plus 44 dp. The child views are exposed through final fields and getters so callers can
 * wire them up, tint them or change the title.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;

public class BookDetailTitleBarB extends LinearLayout {

    public final ImageView leftIcon;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final TextView titleText;
    public final TextView rightText;
    public final View foreground;
    public final SimpleDraweeView background;

    public BookDetailTitleBarB(Context context) {
        this(context, null);
    }

    public BookDetailTitleBarB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookDetailTitleBarB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);

        // defStyle is passed as the default style attribute, and no default style resource is
        // used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BookDetailTitleBarB, defStyle, 0);
        final Drawable leftDrawable = ta.getDrawable(R.styleable.BookDetailTitleBarB_btb_leftIcon);
        final Drawable shareDrawable = ta.getDrawable(R.styleable.BookDetailTitleBarB_btb_shareIcon);
        final Drawable moreDrawable = ta.getDrawable(R.styleable.BookDetailTitleBarB_btb_moreIcon);
        final String titleString = ta.getString(R.styleable.BookDetailTitleBarB_btb_titleText);
        final String rightString = ta.getString(R.styleable.BookDetailTitleBarB_btb_rightText);

        // Inflated without attaching, so it can be added last with MATCH_PARENT parameters once
        // the attributes are applied.
        final View containerView = LayoutInflater.from(context).inflate(R.layout.layout_book_detail_title_bar_b, this, false);
        leftIcon = containerView.findViewById(R.id.iv_title_left_icon);
        titleText = containerView.findViewById(R.id.tv_title_text);
        rightText = containerView.findViewById(R.id.tv_title_right_text);
        shareButton = containerView.findViewById(R.id.iv_share);
        moreButton = containerView.findViewById(R.id.iv_more);
        foreground = containerView.findViewById(R.id.view_foreground);
        background = containerView.findViewById(R.id.view_background);

        // An attribute that is left out keeps its view at whatever visibility the inflated layout
        // gives it; the same holds for the four checks below.
        if (leftDrawable != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftDrawable);
        }

        if (shareDrawable != null) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setImageDrawable(shareDrawable);
        }

        if (moreDrawable != null) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setImageDrawable(moreDrawable);
        }

        if (titleString != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(titleString);
        }

        if (rightString != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightString);
        }

        // Every value was copied into a local above, so the array can be recycled before the views
        // are added.
        ta.recycle();

        // Bottom gravity and MATCH_PARENT make the inflated bar fill the whole forced height set
        // in onMeasure.
        setGravity(Gravity.BOTTOM);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 测量View的宽高
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44 dp is converted to pixels on each measure. At density 3 it is 132 px, so a 72 px
        // status bar gives an exact height of 204 px. An exact height demanded by the parent wins
        // instead, while AT_MOST and UNSPECIFIED sizes are ignored.
        int titleBarPaddingVertical = DensityUtils.dp2px(getContext(), 44.0F);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // status_bar_height is looked up as a system dimension; if the identifier is missing, the
        // status bar part counts as 0.
        int statusBarID = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarID > 0 ? getContext().getResources().getDimensionPixelSize(statusBarID) : 0;
        //设置高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightMode == MeasureSpec.EXACTLY ?
                height : statusBarHeight + titleBarPaddingVertical, MeasureSpec.EXACTLY));
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getShareButton() {
        return shareButton;
    }

    public ImageView getMoreButton() {
        return moreButton;
    }

    public SimpleDraweeView getViewBackground() {
        return background;
    }

    public View getViewForeground() {
        return foreground;
    }

    /**
     * 设置文字和图标的着色
     *
     */
    public void setTintColor(@ColorInt int color) {
        // Tints both texts, and through colour filters the left and share icons; the more button
        // keeps its own colours.
        titleText.setTextColor(color);
        rightText.setTextColor(color);
        leftIcon.setColorFilter(color);
        shareButton.setColorFilter(color);
    }

    /**
     * 设置中间的文本显示.
     *
     * @param titleText 标题
     */
    public void setTitleText(String titleText) {
        // A null title is ignored and the previous title stays; pass an empty string to clear it.
        if (null != this.titleText && titleText != null) {
            this.titleText.setText(titleText);
        }
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getRightText() {
        return rightText;
    }
}
