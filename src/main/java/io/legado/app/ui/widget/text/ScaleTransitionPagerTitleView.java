/*
 * Pager title that, on top of the parent's colour transition, scales itself between minScale and
 * full size as its page becomes or stops being current.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onEnter(index, totalCount, leavePercent, leftToRight);
        // Grows from minScale at leavePercent 0 to 1.0 at 1; with minScale 0.75 and leavePercent
        // 0.5 the scale is 0.875.
        setScaleX(minScale + (1.0f - minScale) * leavePercent);
        setScaleY(minScale + (1.0f - minScale) * leavePercent);
    }

    @Override
    public final void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onLeave(index, totalCount, enterPercent, leftToRight);
        // Shrinks from 1.0 at enterPercent 0 to minScale at 1; with minScale 0.75 and enterPercent
        // 0.5 the scale is 0.875.
        setScaleX((minScale - 1.0f) * enterPercent + 1.0f);
        setScaleY((minScale - 1.0f) * enterPercent + 1.0f);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
