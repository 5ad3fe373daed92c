/*
 * Placeholder view whose measured height equals the status bar height from the platform resources,
 * whatever height the parent offers.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 与状态栏一样高度的占位布局，
 * 加入到layout里即可
 *
 */

public class FakeStatusBarView extends View {
    public FakeStatusBarView(Context context) {
        super(context);
    }

    public FakeStatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Context context = getContext();
        // The platform dimen is looked up by name. When it is missing, getIdentifier returns 0 and
        // the height becomes 0 instead of throwing.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        setMeasuredDimension(widthMeasureSpec,
                resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0);
    }

}
