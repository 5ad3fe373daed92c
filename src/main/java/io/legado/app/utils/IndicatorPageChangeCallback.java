/*
 * Forwards ViewPager2 page-change events to the navigator of a MagicIndicator so the indicator
 * tracks a ViewPager2. Each of the three callbacks passes its arguments to the navigator's method
 * of the same name unchanged, and does nothing while the indicator has no navigator.
 */
package io.legado.app.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public IndicatorPageChangeCallback(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Set once in the constructor; the callback never replaces or clears it.
     */
    public final MagicIndicator indicator;

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The navigator is read on every event rather than cached, so a listener set later is still
        // reached. While it is null, events are dropped.
        IPagerNavigator pageScrollListener = indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position, offset fraction and pixel offset are handed on as received, with no clamping
        // or conversion.
        IPagerNavigator pageScrollListener = indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        IPagerNavigator pageScrollListener = indicator.getNavigator();
        if (pageScrollListener != null) {
            pageScrollListener.onPageSelected(position);
        }
    }
}
