/*
 * Builds a configurable title bar from XML attributes and can extend it under the status bar. The
 * constructor reads the attributes, fills the inflated left, title and right views, applies custom
 * horizontal spacing and title alignment, and last calls setIsOverStatusBar. That method changes
 * the Activity window's status bar flags and, after the next global layout, adds or removes the
 * status bar height on the top padding and the layout height. statusBarPadded records whether that
 * height is currently added, so repeated calls neither add it twice nor remove it when it is
 * absent.
 */
package io.legado.app.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import io.legado.app.App;
import io.legado.app.R;
import io.legado.app.help.config.AppConfig;

public class CommonTitleBar extends ConstraintLayout {

    /**
     * Evaluated once when the class loads, from the App instance; it is both the attribute default
     * and the marker meaning no custom spacing was set.
     */
    public final static int DEFAULT_PADDING_HORIZONTAL = DensityUtils.dp2px(App.getInstance(), 20.0F);
    /**
     * Default for the resource lookups; the checks below test > 0, so both -1 and 0 mean no icon.
     */
    public final static int NO_RESOURCE_ID = -1;
    public boolean statusBarPadded = false;     //当前是否做了适配
    public boolean overStatusBar = false;       //是否要透到statusbar上面，默认不透明

    public final ImageView leftIcon;
    public final TextView leftText;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final TextView rightText;
    public final TextView rightActionText;
    public final View padView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is the default style attribute and no default style resource is used;
        // overStatusBar starts false, which is the fallback when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyle, 0);
        overStatusBar = ta.getBoolean(R.styleable.CommonTitleBar_titlebar_isOverStatusBar, overStatusBar); // 是否要透到statusbar上面
        int mPaddingHorizontal = ta.getDimensionPixelSize(R.styleable.CommonTitleBar_titlebar_padding_horizontal, DEFAULT_PADDING_HORIZONTAL);
        int leftIconRes = ta.getResourceId(R.styleable.CommonTitleBar_titlebar_leftIcon, NO_RESOURCE_ID);
        String leftText = ta.getString(R.styleable.CommonTitleBar_titlebar_leftText);
        String title = ta.getString(R.styleable.CommonTitleBar_titlebar_title);
        String rightText = ta.getString(R.styleable.CommonTitleBar_titlebar_rightText);
        String rightActionText = ta.getString(R.styleable.CommonTitleBar_titlebar_rightActionText);
        int rightIconRes = ta.getResourceId(R.styleable.CommonTitleBar_titlebar_rightIcon, NO_RESOURCE_ID);
        int titleLayoutGravity = ta.getInt(R.styleable.CommonTitleBar_titlebar_title_gravity, 0);
        ta.recycle();

        // Attached directly, so the later cast of titleText's parameters to ConstraintLayout
        // parameters needs the inflated views to sit inside a ConstraintLayout.
        final View containerView = LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        // 初始化View
        leftIcon = containerView.findViewById(R.id.iv_title_left_icon);
        this.leftText = containerView.findViewById(R.id.tv_title_left_text);
        titleText = containerView.findViewById(R.id.tv_title_text);
        rightIcon = containerView.findViewById(R.id.iv_title_right_icon);
        this.rightText = containerView.findViewById(R.id.tv_title_right_text);
        this.rightActionText = containerView.findViewById(R.id.tv_action_right_text);
        padView = containerView.findViewById(R.id.pad_view);

        // 设置左侧按钮
        if (leftIconRes > 0) {
            leftIcon.setVisibility(View.VISIBLE);
            this.leftText.setVisibility(View.GONE);
            leftIcon.setImageResource(leftIconRes);
        }

        // Checked after the icon, so when both a left icon and a left text are given, the text
        // wins and the icon is hidden.
        if (leftText != null) {
            leftIcon.setVisibility(View.GONE);
            this.leftText.setVisibility(View.VISIBLE);
            this.leftText.setText(leftText);
            // Each supplied text is coloured primaryText, overriding any colour from the layout.
            this.leftText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        // 设置标题
        if (title != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
            this.titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        // 设置右侧按钮
        if (rightActionText != null) {
            this.rightActionText.setVisibility(View.VISIBLE);
            this.rightActionText.setText(rightActionText);
            this.rightActionText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        // The right side runs in the opposite order: the right icon, checked next, hides the right
        // text, so the icon wins when both are set. The action text is independent of both.
        if (rightText != null) {
            this.rightText.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            this.rightText.setText(rightText);
            this.rightText.setTextColor(ContextCompat.getColor(context, R.color.primaryText));
        }

        if (rightIconRes > 0) {
            rightIcon.setVisibility(View.VISIBLE);
            this.rightText.setVisibility(View.GONE);
            rightIcon.setImageResource(rightIconRes);
        }

        // Only a value different from the default is applied: both icons get it as start and end
        // margins, and both side texts get it as horizontal padding while keeping their vertical
        // padding. A custom value equal to 20 dp cannot be told apart from none.
        if (mPaddingHorizontal != DEFAULT_PADDING_HORIZONTAL) {
            if (leftIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams leftParam = (MarginLayoutParams) leftIcon.getLayoutParams();
                leftParam.setMarginStart(mPaddingHorizontal);
                leftParam.setMarginEnd(mPaddingHorizontal);
                leftIcon.setLayoutParams(leftParam);
            }
            if (rightIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams rightParam = (MarginLayoutParams) rightIcon.getLayoutParams();
                rightParam.setMarginStart(mPaddingHorizontal);
                rightParam.setMarginEnd(mPaddingHorizontal);
                rightIcon.setLayoutParams(rightParam);
            }
            this.leftText.setPadding(mPaddingHorizontal, this.leftText.getPaddingTop(), mPaddingHorizontal, this.leftText.getPaddingBottom());
            this.rightText.setPadding(mPaddingHorizontal, this.rightText.getPaddingTop(), mPaddingHorizontal, this.rightText.getPaddingBottom());
        }

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) titleText.getLayoutParams();
        // 标题gravity 0居中、1居左、2居右
        switch (titleLayoutGravity) {
            // Gravity 1 drops the right constraint and places the title after the visible left
            // icon or, failing that, the visible left text; gravity 2 mirrors this on the right.
            // If no anchor is visible, only the dropped constraint changes, and other values keep
            // the layout's own constraints.
            case 1:
                layoutParams.rightToRight = LayoutParams.UNSET;
                if (getLeftIcon().getVisibility() == View.VISIBLE)
                    layoutParams.leftToRight = getLeftIcon().getId();
                else if (getmLeftText().getVisibility() == View.VISIBLE)
                    layoutParams.leftToRight = getmLeftText().getId();
                // Setting the parameters again makes the changed constraints take effect.
                titleText.setLayoutParams(layoutParams);
                break;
            case 2:
                layoutParams.leftToLeft = LayoutParams.UNSET;
                if (getRightIcon().getVisibility() == View.VISIBLE)
                    layoutParams.rightToLeft = getRightIcon().getId();
                else if (getmRightText().getVisibility() == View.VISIBLE)
                    layoutParams.rightToLeft = getmRightText().getId();
                titleText.setLayoutParams(layoutParams);
                break;
            default:
        }

        // 设置是否要透到statusbar上面
        setIsOverStatusBar(overStatusBar);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getmLeftText() {
        return leftText;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getmRightText() {
        return rightText;
    }

    public TextView getRightActionText() {
        return rightActionText;
    }

    public View getmPadView() {
        return padView;
    }

    /**
     * 设置是否要透到statusbar上面
     *
     * @param overStatus 是否要透到statusbar上面
     */
    public void setIsOverStatusBar(boolean overStatus) {
        // The view's context must be an Activity; any other context makes this cast throw.
        Activity activity = (Activity) getContext();
        // The previous value is kept so the off branch can tell whether there is anything to undo;
        // from the constructor both values are equal.
        boolean wasOver = overStatusBar;
        overStatusBar = overStatus;
        // 判断当前为深色还是浅色模式
        final boolean isNightTheme = AppConfig.INSTANCE.isNightTheme();
        if (overStatusBar) {
            if (activity != null && activity.getWindow() != null) {
                Window window = activity.getWindow();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // The fullscreen layout flag is ORed into the existing flags, so content is
                    // laid out under the now transparent status bar.
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // Before Marshmallow the flags are replaced outright by LAYOUT_STABLE, and a
                    // translucent, tinted status bar is used instead of a transparent one.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.parseColor("#40000000"));
                }
                //获取状态栏高度
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs only once; it waits for
                        // layout because the new height is based on the measured height.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //设置padding值为状态栏的高度
                        if (!statusBarPadded && overStatusBar) {
                            // The flag is set before adjusting, and the check above skips the work
                            // if padding was already added or if the overlay was switched off
                            // before layout ran.
                            statusBarPadded = true;
                            int statusBarHeightH = 0;     //状态栏高度
                            @SuppressLint("InternalInsetResource") int statusBarIdH = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (statusBarIdH > 0)
                                statusBarHeightH = activity.getResources().getDimensionPixelSize(statusBarIdH);
                            //重新设定padding和高度
                            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeightH, getPaddingRight(), getPaddingBottom());
                            // Example: a 144 px bar with a 72 px status bar gets 72 px more top
                            // padding and an exact height of 216 px. getLayoutParams is non-null
                            // once the bar has been laid out in a parent.
                            ViewGroup.LayoutParams param = getLayoutParams();
                            param.height = getMeasuredHeight() + statusBarHeightH;
                            setLayoutParams(param);
                        }
                    }
                });
            } else {
                //当前页面获取的activity或者window为空，这个实例就不做适配
                overStatusBar = false;
            }
        } else {
            // Undoing only happens if padding was added or overlay was on; otherwise nothing changes.
            if (statusBarPadded || wasOver) {
                // The night-theme flag picks between the two opaque status bar colours, which are
                // used only on the pre-Marshmallow path.
                boolean isBackgroundWhite = !isNightTheme;
                Window window = activity.getWindow();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // Only the fullscreen layout flag is cleared; the other visibility flags are
                    // kept.
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() &
                            ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(isBackgroundWhite ? Color.parseColor("#ffffffff") : Color.parseColor("#ff000000"));
                }

                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once after the next layout and removes exactly the status bar
                        // height that was added, taking the earlier example from 216 px back to
                        // 144 px; it does nothing when no padding is recorded.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (statusBarPadded) {
                            statusBarPadded = false;
                            int statusBarHeightH = 0;
                            @SuppressLint("InternalInsetResource") int statusBarIdH = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (statusBarIdH > 0)
                                statusBarHeightH = activity.getResources().getDimensionPixelSize(statusBarIdH);
                            setPadding(getPaddingLeft(), getPaddingTop() - statusBarHeightH, getPaddingRight(), getPaddingBottom());
                            ViewGroup.LayoutParams lp = getLayoutParams();
                            lp.height = getMeasuredHeight() - statusBarHeightH;
                            setLayoutParams(lp);
                        }
                    }
                });
            }
        }
    }

    /**
     * 是否透到statusbar上面
     *
     * @return 是否透到statusbar上面
     */
    public boolean getIsOverStatusBar() {
        return overStatusBar;
    }

    /**
     * 设置中间的文本显示.
     * @param titleText 标题
     */
    public void setTitleText(String titleText) {
        // A null title is ignored and the current text is kept.
        if (null != this.titleText && titleText != null) {
            this.titleText.setText(titleText);
        }
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (null != this.titleText) {
            this.titleText.setTextColor(color);
        }
    }

    public TextView getmTitleText() {
        return titleText;
    }
}
