// Replaces MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served by Maven
// Central): what a MagicIndicator hands the pager's events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's onDetachFromMagicIndicator.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
