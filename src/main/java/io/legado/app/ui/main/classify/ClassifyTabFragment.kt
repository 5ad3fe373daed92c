/*
 * Shows a swipeable row of category tabs whose page count, titles and page types all come from the
 * tabs list. On creation it registers a listener that saves the selected page index, wires the
 * search button, observes the view model's categoriesLiveData through ClassifyListObserver and
 * then starts fetchTabs. updateSelectedTabTextStyle reads the saved index back to reopen the last
 * page once tabs exist. tabs and tabViews are read by the same index, so entry i of each must
 * describe the same tab.
 */
package io.legado.app.ui.main.classify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter.POSITION_NONE
import androidx.viewpager.widget.ViewPager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.databinding.FragmentHomeTabClassifyBinding
import io.legado.app.ui.main.classify.tingshu.TingClassifyFragment
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.utils.observeEventSticky

class ClassifyTabFragment() : VMBaseFragment<ClassifyTabViewModel>(R.layout.fragment_home_tab_classify) {

    /**
     * Putting the position into the arguments bundle lets the value come back when the system
     * recreates the fragment through the no-argument constructor.
     */
    constructor(position: Int) : this() {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    val binding: FragmentHomeTabClassifyBinding by viewBinding(FragmentHomeTabClassifyBinding::bind)
    override val viewModel by viewModels<ClassifyTabViewModel>()

    /**
     * Ordered tab models that the pager adapter reads for its count, titles and page types, so it
     * has to be filled before the adapter is notified.
     */
    internal val tabs = ArrayList<ClassifyModel>()
    /**
     * Keyed by category name, so two tabs with the same name keep only the fragment that was
     * instantiated last.
     */
    private val fragmentsByCategory = HashMap<String, Fragment>()
    /**
     * Title views that run in parallel with tabs, where tabViews[i] shows tabs[i].
     */
    internal val tabViews = ArrayList<TextView>()

    override fun observeLiveBus() {
        // Re-apply tab titles in the chosen script when the language changes
        observeEventSticky<Boolean>("change_language") {
            // This relies on tabViews never being longer than tabs, because each view looks up
            // tabs at its own index.
            tabViews.forEachIndexed { index, textView ->
                textView.text = if (ChineseConverter.isSimplified()) {
                    tabs[index].categoryName
                } else {
                    ChineseConverter.convert(tabs[index].categoryName)
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { activity ->
            ResourcesCompat.getFont(activity, R.font.source_han_serif)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The saved index is what updateSelectedTabTextStyle restores on a later visit.
                requireContext().putPrefInt(position, "classifyTabFirstVisible")
            }
        })
        // What AssociationClickListener(this, 20) does; that file stays out of the build (README).
        binding.imageView.setOnClickListener { QMSearchActivity.start(requireContext(), null, 6) }

        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed
        // and resume with a new view.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, ClassifyListObserver(this)::invoke)
        viewModel.execute { viewModel.fetchTabs() }
    }

    /** Reopens the tab chosen last time ("classifyTabFirstVisible"), once the titles are in place. */
    fun updateSelectedTabTextStyle() {
        val position = requireContext().getPrefInt("classifyTabFirstVisible")
        // The bounds check ignores a stale index, so a saved 5 with only three tabs leaves the
        // pager on its current page.
        if (position in tabs.indices) binding.viewPager.currentItem = position
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach resumed, while
     * neighbouring pages stay at started.
     */
    inner class ClassifyPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            val tabType = tabs[position].tabType
            // The page class is chosen from the tab type: "5" and "4" get their own fragments, and
            // any other value goes to ClassifyFragment, where a null type throws at !!.
            return if (tabType == "5") {
                TingClassifyFragment(position)
            } else if (tabType == "4") {
                YellowClassifyFragment(position)
            } else {
                ClassifyFragment.newInstance(position, tabType!!)
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a replaced
            // tabs list never shows a fragment left over from the old list.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].categoryName
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass returns the fragment it already holds or one built by getItem, and
            // that live instance is recorded under its tab's name.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentsByCategory[tabs[position].categoryName] = fragment
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // The fragmentEnd call here pairs with fragmentStart in onResume, so each visible span is
        // reported once.
        Analytics.fragmentEnd(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
    }
}
