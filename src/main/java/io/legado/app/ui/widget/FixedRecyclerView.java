/*
 * RecyclerView that ignores the height its parent allows and measures with a very large AT_MOST
 * limit, so it sizes itself to all its items.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可在ScrollView中完整展开内容的RecyclerView
 */

public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context) {
        super(context);
    }

    /**
     * Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, so the AT_MOST mode bits are
     * not overwritten.
     */
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        //重置heightSpec,将高度值重置，预留出最大空间
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
