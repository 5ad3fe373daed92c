/*
 * A horizontal scroll view that notifies one optional listener after each change of scroll
 * position. setOnScrollListener sets the listener, and a later call replaces the earlier one.
 */
package io.legado.app.ui.main.classify.tingshu.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewInSlideView extends HorizontalScrollView {
    /**
     * Null until set; onScrollChanged checks for null, so scrolling without a listener does
     * nothing extra.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public HorizontalScrollViewInSlideView(Context context) {
        super(context);
    }

    public HorizontalScrollViewInSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewInSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisallowInterceptTouchEventView(ViewGroup viewGroup) {
    }

    /**
     * Passing null removes the current listener.
     */
    public void setOnScrollListener(ViewTreeObserver.OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base update runs first, so the listener already sees the new position through
        // getScrollX and getScrollY.
        super.onScrollChanged(l, t, oldl, oldt);
        // Read into a local so that the null check and the call use the same reference.
        ViewTreeObserver.OnScrollChangedListener listener = scrollChangedListener;
        if (listener != null) {
            listener.onScrollChanged();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
