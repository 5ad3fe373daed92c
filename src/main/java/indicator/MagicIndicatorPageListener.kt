package indicator

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** Hands a ViewPager's page events on to the indicator, so its titles follow swipes. */
class MagicIndicatorPageListener(private val indicator: MagicIndicator) : ViewPager.OnPageChangeListener {
    /**
     * Forwarding every offset, not only page changes, lets the indicator slide between titles
     * while the page is dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

    override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
}
