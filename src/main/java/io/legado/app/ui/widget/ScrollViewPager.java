/*
 * ViewPager whose swiping can be turned off. With scrollEnabled false it neither intercepts nor
 * handles touches, so child views still receive events but dragging does not change pages.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止滑动的ViewPager
 */

public class ScrollViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public OnTouchListener superTouchListener = null;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The extra listener sees every event before normal dispatch, whatever scrollEnabled is,
        // and its return value is ignored.
        if (superTouchListener != null) superTouchListener.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.scrollEnabled = isCanScroll;
    }

    public void setSuperOnTouchListener(final OnTouchListener onTouchListener) {
        this.superTouchListener = onTouchListener;
    }
}
