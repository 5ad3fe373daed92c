/*
 * Shows ranking tabs as a swipeable pager with a MagicIndicator title strip, both reading one
 * shared tabList. On view creation it links the indicator to the pager, saves the selected page to
 * preferences and asks the view model for tabs. The first non-empty result fills tabList, attaches
 * the pager and navigator adapters and jumps to the page given in the arguments. Each page is a
 * RankingSubTabFragment built from its tab's code and title. Title views made by the navigator are
 * kept so that a sticky language-change event can relabel them.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.theme.ThemeColorUtils
import indicator.MagicIndicatorPageListener
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentHomeTabRankingBinding
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.observeEventSticky
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import splitties.init.appCtx

class RankingTabFragment() : VMBaseFragment<RankingTabViewModel>(R.layout.fragment_home_tab_ranking) {

  /**
   * The position goes into the arguments bundle rather than a field, so it is still there when the
   * system recreates the fragment through the no-argument constructor.
   */
  constructor(position: Int) : this() {
    val bundle = Bundle()
    bundle.putInt("position", position)
    arguments = bundle
  }

  override val viewModel by viewModels<RankingTabViewModel>()

  val binding by viewBinding(FragmentHomeTabRankingBinding::bind)
  /**
   * Filled once from the view model; both the pager adapter and the navigator adapter read their
   * counts and titles from it directly.
   */
  val tabList: MutableList<RankingTab> = mutableListOf()
  /**
   * Keyed by tab title, so two tabs with the same title share one entry and the later instance
   * wins.
   */
  val fragmentList = HashMap<String, Fragment>()
  /**
   * Matched to tabList by index, so the view at index i is labelled from tabList[i].
   */
  val tabTitleViewList: MutableList<TextView> = mutableListOf()

  override fun observeLiveBus() {
    // Sticky, so a change posted before this fragment subscribed is still applied; the stored
    // title is kept when simplified Chinese is active and converted otherwise.
    observeEventSticky<Boolean>("change_language") {
      for ((index, tvItem) in tabTitleViewList.withIndex()) {
        val title =
          if (ChineseConverter.isSimplified()) {
            tabList[index].title
          }
          else {
            ChineseConverter.convert(tabList[index].title)
          }
        tvItem.text = title
      }
    }
  }

  override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    activity?.let {
      ResourcesCompat.getFont(it, R.font.source_han_serif)
    }
    // Mirrors pager scroll and selection into the indicator so the highlighted title follows
    // swipes.
    binding.viewPager.addOnPageChangeListener(MagicIndicatorPageListener(binding.magicIndicator))
    binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      override fun onPageSelected(position: Int) {
        // remember the tab that was shown last
        appCtx.putPrefInt(position, "rankingTabFirstVisible")
      }
    })
    // These lists live on the fragment and outlive its view, so they are emptied here; otherwise
    // the empty check below would skip building adapters for a recreated view.
    tabList.clear()
    tabTitleViewList.clear()
    viewModel.tabList.observe(viewLifecycleOwner) {
      var selectedIndex = 0
      // Runs only for the first non-empty list; later emissions while tabList is filled are
      // ignored, and an empty result builds nothing.
      if (tabList.isEmpty() && it.isNotEmpty()) {
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object: CommonNavigatorAdapter() {

          // Read live from tabList, so the count stays 0 until the list is filled after the
          // adapters are attached.
          override fun getCount() = tabList.size

          override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
              val title =
                if (ChineseConverter.isSimplified()) {
                  tabList[index].title
                }
                else {
                  ChineseConverter.convert(tabList[index].title)
                }
              text = title
              textSize = 15f
              normalColor = requireContext().getCompatColor(R.color.secondaryText)
              selectedColor = ThemeColorUtils.accentColor(requireContext())
              // Tapping a title jumps the pager to that tab.
              setOnClickListener { binding.viewPager.currentItem = index }
            }.let {
              // Each created title view is kept so the language-change handler can relabel it
              // later.
              tabTitleViewList.add(it)
              it
            }
          }

          override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
              setColors(ThemeColorUtils.accentColor(requireContext()))
              mode = LinePagerIndicator.MODE_WRAP_CONTENT
            }
          }
        }

        binding.magicIndicator.navigator = commonNavigator

        // The list is filled only after both adapters are attached, then notifyDataSetChanged
        // makes the indicator create its titles and the pager its pages.
        tabList.clear()
        tabList.addAll(it)
        binding.magicIndicator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Keeps every page alive beside the current one, e.g. 5 tabs give a limit of 4, so
        // switching tabs does not rebuild sub-tab fragments.
        binding.viewPager.offscreenPageLimit = tabList.size - 1

        // Falls back to 0 when there are no arguments or no position in them.
        selectedIndex = arguments?.getInt("position", 0) ?: 0

        // The indicator is set by hand because the pager jump below does not animate, so the title
        // strip is placed on the chosen tab directly.
        binding.magicIndicator.onPageSelected(selectedIndex)
        binding.magicIndicator.onPageScrolled(selectedIndex, 0f, 0)
        binding.viewPager.setCurrentItem(selectedIndex, false)
      }

    }

    // Called after the observer is registered; LiveData hands the latest list to the observer
    // either way.
    viewModel.loadTabs()
  }

  /**
   * Inner so that it can read the fragment's tabList and fragmentList.
   */
  inner class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabList.size

    override fun getItem(position: Int): Fragment {
      return RankingSubTabFragment.newInstance(
         position = position,
         tabType = tabList[position].code,
         tabName = tabList[position].title
      )
    }

    /**
     * Reporting POSITION_NONE makes the pager drop and recreate every page on
     * notifyDataSetChanged, so pages always match the current tabList.
     */
    override fun getItemPosition(`object`: Any): Int {
      return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
      return tabList[position].title
    }

    /**
     * Records whichever fragment the pager produces, whether newly made or restored, under its tab
     * title.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val fragment = super.instantiateItem(container, position) as Fragment
      fragmentList[tabList[position].title] = fragment
      return fragment
    }
  }

  /**
   * Paired with onResume so analytics measures only the time this fragment is in the foreground.
   */
  override fun onPause() {
    super.onPause()
    Analytics.fragmentEnd(this)
  }

  override fun onResume() {
    super.onResume()
    Analytics.fragmentStart(this)
  }

}
