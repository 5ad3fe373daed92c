/*
 * Shows one ranking tab whose categories become pager pages. On creation it reads tabType and
 * tabName from its arguments, observes the view model's ranking LiveData through
 * CategoryListObserver, then asks the view model to fetch that tab. RankingPagerAdapter builds a
 * RankingItemFragment per CategoryItem, carrying the category and parent tab, and records it in
 * fragmentsByTitle. A sticky language event rewrites titleViews from rankingModel, and
 * onResume/onPause report analytics page names chosen by tabType.
 */
package io.legado.app.ui.main.ranking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.CategoryItem
import io.legado.app.data.entities.RankingModel
import io.legado.app.databinding.FragmentRankingSubTabBinding
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.Analytics
import io.legado.app.utils.observeEventSticky
import io.legado.app.utils.viewbindingdelegate.viewBinding

class RankingSubTabFragment() : VMBaseFragment<RankingSubTabViewModel>(R.layout.fragment_ranking_sub_tab) {

    var rankingModel: RankingModel? = null
    var tabType: String? = null
    var tabName: String? = null

    private val fragmentsByTitle = hashMapOf<String, Fragment>()
    val titleViews = arrayListOf<TextView>()

    val binding by viewBinding(FragmentRankingSubTabBinding::bind)
    override val viewModel by viewModels<RankingSubTabViewModel>()

    override fun observeLiveBus() {
        observeEventSticky<Boolean>("change_language") {
            // Each titleViews index is used to index category_list, so there must be no more title
            // views than categories; a null rankingModel or list changes nothing.
            rankingModel?.category_list?.let { categories ->
                titleViews.forEachIndexed { index, textView ->
                    textView.text = if (ChineseConverter.isSimplified()) {
                        categories[index].title
                    } else {
                        // In simplified mode the raw title is shown; otherwise a null title is
                        // converted as an empty string.
                        ChineseConverter.convert(categories[index].title.orEmpty())
                    }
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key yields the "" default and null arguments fall to the elvis, so both fields
        // end up non-null.
        tabType = arguments?.getString("tabType", "") ?: ""
        tabName = arguments?.getString("tabName", "") ?: ""
        activity?.run {
            ResourcesCompat.getFont(this, R.font.source_han_serif)
        }
        viewModel.ranking.observe(viewLifecycleOwner, CategoryListObserver(this@RankingSubTabFragment))
        // The !! holds because tabType was just assigned a non-null value.
        viewModel.fetchSubTabRanking(tabType!!)
    }


    override fun onPause() {
        super.onPause()
        // Must map tabType exactly as onResume does so each pageStart gets a matching pageEnd;
        // "1", "2" and "3" have their own names, other values share one, null reports nothing.
        when(tabType) {
            null -> {}
            "1"-> Analytics.pageEnd("Ranking_Boy_Fragment")
            "2"-> Analytics.pageEnd("Ranking_Girl_Fragment")
            "3"-> Analytics.pageEnd("Ranking_Tushu_Fragment")
            else -> {
                Analytics.pageEnd("otherRankingFragment")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when(tabType) {
            null -> {}
            "1"-> Analytics.pageStart("Ranking_Boy_Fragment")
            "2"-> Analytics.pageStart("Ranking_Girl_Fragment")
            "3"-> Analytics.pageStart("Ranking_Tushu_Fragment")
            else -> {
                Analytics.pageStart("otherRankingFragment")
            }
        }
    }

    companion object {
        fun newInstance(position: Int, tabType: String, tabName: String) = RankingSubTabFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("tabType", tabType)
                putString("tabName", tabName)
            }
        }
    }

    /**
     * Inner so getItem can read the outer tabType and tabName;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    inner class RankingPagerAdapter(fm: FragmentManager, private val categories: List<CategoryItem>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // These !! need onFragmentCreated to have run and the category title to be non-null.
            val parentTabType = tabType!!
            val categoryId = categories[position].category_id
            val categoryType = categories[position].category_type
            val categoryName = categories[position].title!!
            val parentCategoryName = tabName!!
            val fragment = RankingItemFragment()
            fragment.arguments = Bundle().apply {
                putInt("position", position)
                putString("tabType", parentTabType)
                putString("categoryId", categoryId)
                putString("categoryType", categoryType)
                putString("categoryName", categoryName)
                putString("parentCategoryName", parentCategoryName)
            }
            return fragment
        }

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and re-create every page on each data-set change.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A null title becomes the text "null" here.
            return categories[position].title.toString()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // Keyed by title, so categories sharing a title leave only the last instantiated page.
            fragmentsByTitle[categories[position].title!!] = fragment
            return fragment
        }
    }
}
