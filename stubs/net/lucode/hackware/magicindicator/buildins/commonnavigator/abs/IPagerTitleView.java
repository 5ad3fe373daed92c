// Replaces MagicIndicator's IPagerTitleView (not served by Maven Central): a tab title that follows
// the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0: still the current tab, 1: fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0: not entered, 1: the current tab. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
