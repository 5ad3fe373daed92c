/*
 * Container that keeps one content child from XML and switches between it and the loading, empty
 * and error layouts, showing one of them at a time. Each state layout is inflated on first
 * request, styled from the attributes read in the constructor, and cached in views under its
 * layout resource id; the content view is cached under its view id. When a retry listener is set
 * before attachment, the layout follows the shared network observer. Reconnecting calls the
 * listener if autoRetry is on, and losing the network shows the error layout.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.legado.app.R;
import io.legado.app.utils.NetworkStateObserver;
import io.legado.app.utils.NetworkUtils;

import java.util.HashMap;

public class LoadingLayout extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    public final LayoutInflater inflater;
    public final int emptyImageRes;
    public final String emptyText;
    public final int errorImageRes;
    public final String errorText;
    public final String retryText;
    public final int textColor;
    /**
     * Pixel sizes. The 16 default uses density, not scaledDensity, and is applied with
     * COMPLEX_UNIT_PX, so the user font scale has no effect on it; at density 3 it is 48px.
     */
    public final int textSize;
    public final int buttonTextColor;
    public final int buttonTextSize;
    public final Drawable buttonBackground;
    public int emptyResId = -1;
    public int loadingResId = -1;
    public int errorResId = -1;
    public int contentViewId = -1;
    /**
     * The keys mix layout resource ids for state layouts with the view id of the content, so
     * showLayout accepts either.
     */
    public final HashMap<Integer, View> views = new HashMap<>();
    public boolean autoRetry = true;
    /**
     * Starts at a value no real state matches, so the first setNetworkState call is never skipped
     * as a duplicate.
     */
    public int networkState = -10000;
    public final NetworkStateObserver.NetworkStateListener networkListener =
            this::setNetworkState;
    public LoadingLayout.OnRetryListener retryListener;
    /**
     * Reads retryListener at click time, so assigning the listener after the error layout was
     * built still takes effect.
     */
    public final OnClickListener retryClickListener = v -> {
        LoadingLayout.OnRetryListener onRetryListener = retryListener;
        if (onRetryListener != null) {
            onRetryListener.onRetry();
        }
    };

    public LoadingLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        inflater = LayoutInflater.from(context);
        // Values come from the XML attributes first, then from the styleLoadingLayout theme
        // attribute, then from the LoadingLayout_Style style.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, def, R.style.LoadingLayout_Style);
        emptyImageRes = ta.getResourceId(R.styleable.LoadingLayout_llEmptyImage, -1);
        emptyText = ta.getString(R.styleable.LoadingLayout_llEmptyText);
        errorImageRes = ta.getResourceId(R.styleable.LoadingLayout_llErrorImage, -1);
        errorText = ta.getString(R.styleable.LoadingLayout_llErrorText);
        retryText = ta.getString(R.styleable.LoadingLayout_llRetryText);
        textColor = ta.getColor(R.styleable.LoadingLayout_llTextColor, 0xFF999999);
        textSize = ta.getDimensionPixelSize(R.styleable.LoadingLayout_llTextSize, (int) (16 * getResources().getDisplayMetrics().density));
        buttonTextColor = ta.getColor(R.styleable.LoadingLayout_llButtonTextColor, 0xFF999999);
        buttonTextSize = ta.getDimensionPixelSize(R.styleable.LoadingLayout_llButtonTextSize, (int) (16 * getResources().getDisplayMetrics().density));
        buttonBackground = ta.getDrawable(R.styleable.LoadingLayout_llButtonBackground);
        emptyResId = ta.getResourceId(R.styleable.LoadingLayout_llEmptyResId, R.layout._loading_layout_empty);
        loadingResId = ta.getResourceId(R.styleable.LoadingLayout_llLoadingResId, R.layout.layout_loading);
        errorResId = ta.getResourceId(R.styleable.LoadingLayout_llErrorResId, R.layout._loading_layout_error);
        ta.recycle();
    }

    private void setContentView(View contentView) {
        contentViewId = contentView.getId();
        views.put(contentViewId, contentView);
    }

    /**
     * id_view is either a cached key or a layout resource to inflate. Every cached view is hidden
     * first, so only the requested one ends up visible. A new layout is inflated without attaching
     * so it can be added and cached explicitly, and it stays GONE until the last step. Styling
     * happens only on that first inflation.
     */
    public final void showLayout(int id_view) {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        View view;
        if (views.containsKey(id_view)) {
            view = views.get(id_view);
        } else {
            view = inflater.inflate(id_view, this, false);
            view.setVisibility(View.GONE);
            addView(view);
            views.put(id_view, view);
            // 根据 布局文件ID 来进行对应的属性修改
            if (id_view == emptyResId) {
                // 空布局属性设置
                ImageView iv = view.findViewById(R.id.empty_image);
                // Each child is looked up by a fixed id and is optional, so a custom empty or
                // error layout may leave any of them out.
                if (iv != null) iv.setImageResource(emptyImageRes);
                TextView tv = view.findViewById(R.id.empty_text);
                if (tv != null) {
                    tv.setText(emptyText);
                    tv.setTextColor(textColor);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else if (id_view == errorResId) {
                // 错误布局属性设置
                ImageView iv = view.findViewById(R.id.error_image);
                if (iv != null) iv.setImageResource(errorImageRes);
                TextView tv = view.findViewById(R.id.error_text);
                if (tv != null) {
                    tv.setText(errorText);
                    tv.setTextColor(textColor);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                TextView btn = view.findViewById(R.id.retry_button);
                if (btn != null) {
                    btn.setText(retryText);
                    btn.setTextColor(buttonTextColor);
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                    btn.setBackground(buttonBackground);
                    btn.setOnClickListener(retryClickListener);
                }
            }
        }
        view.setVisibility(View.VISIBLE);
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    /**
     * Repeated reports of the same state are ignored. Codes 0 and 1 count as connected and -1 as
     * no network; any other value is only stored.
     */
    public final void setNetworkState(int s) {
        if (networkState == s) {
            return;
        }
        networkState = s;
        switch (s) {
            // 网络已连接
            case 0:
            case 1:
                if (retryListener != null && autoRetry) {
                    retryListener.onRetry();
                }
                break;
            // 无网络
            case -1:
                // Posted so the error layout is inflated and shown on the view's UI thread in a
                // later message-queue pass.
                post(() -> showLayout(errorResId));
            default:
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Network tracking starts only if retryListener is already set. The current state is
        // applied at once, so the first attach on a connected network (state 1 against the initial
        // -10000) calls onRetry right away when autoRetry is on.
        if (retryListener != null) {
            NetworkStateObserver.Holder.INSTANCE.addListener(networkListener);
            setNetworkState(NetworkUtils.getNetworkState(getContext()));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (retryListener != null) {
            NetworkStateObserver.Holder.INSTANCE.listeners.remove(networkListener);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // With no child there is no content and nothing is shown. Children after the first are
        // removed, so only one content view is kept, and showLayout(loadingResId) then hides it
        // and starts the widget in its loading state.
        if (getChildCount() == 0) {
            return;
        }
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        View contentView = getChildAt(DEFAULT_INDEX);
        setContentView(contentView);
        showLayout(loadingResId);
    }

    public interface OnRetryListener {

        void onRetry();

    }

}
