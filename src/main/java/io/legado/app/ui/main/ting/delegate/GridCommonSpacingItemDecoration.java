/*
 * Gives each grid cell horizontal offsets derived from its column, plus fixed top and bottom
 * offsets, and can drop the bottom offset on the last row. All inputs are the public fields, which
 * callers set before layout runs.
 */
package io.legado.app.ui.main.ting.delegate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为网格布局添加间距.
 */
public class GridCommonSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /** 每行数量. */
    public int spanCount;

    /** 每列子项间距. */
    public int spacing;

    /** 是否反向排列. */
    public boolean reverse;

    /** 顶部间距. */
    public int topSpacing;

    /** 底部间距. */
    public int bottomSpacing;

    /**
     * 是否排除最后一行.
     */
    public boolean excludeLastRow;

    /**
     * Example with spanCount 3 and spacing 30, forward: columns 0, 1 and 2 get left/right 0/20,
     * 10/10 and 20/0, so every inner gap is 30. In reverse they get 30/10, 20/20 and 10/30.
     * spanCount must be above 0, or the divisions throw.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
        // 获取当前子view的实际position
        final int childPosition = parent.getChildAdapterPosition(view);
        // 计算当前view在第几列
        final int column = childPosition % spanCount;
        // 计算当前view在第几行
        final int row = childPosition / spanCount;
        // 计算最后一行额索引
        final int lastRow = (parent.getAdapter().getItemCount() - 1) / spanCount;

        // 计算每列的子view间距
        if (reverse) {
            // 反向布局，实例化一个和正向布局对称的间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        }
        else {
            // 正向布局，按列均分左右间距
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        outRect.top = topSpacing;
        if (this.excludeLastRow && row == lastRow) {
            // 最后一行不添加底部间距
            outRect.bottom = 0;
        }
        else {
            // 添加底部间距
            outRect.bottom = bottomSpacing;
        }
    }
}
