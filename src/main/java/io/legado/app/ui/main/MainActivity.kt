/*
 * Hosts the main tabs in a ViewPager2 with swiping turned off and a bottom bar of one TextView per
 * tab. The tabs map fixes both page order and the position numbers used by events. A click or a
 * "main_tab_change" event selects a page, and the page-change callback marks the matching bar item
 * as selected.
 */
package io.legado.app.ui.main

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityMainBinding
import io.legado.app.ui.main.bookshelf.style1.books.HistoryFragment
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingTabFragment
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.observeEvent
import io.legado.app.utils.viewbindingdelegate.viewBinding
import splitties.init.appCtx

/**
 * The main screen: one page per main tab, switched by the bottom bar and by the
 * "main_tab_change" event, whose value is the tab's position (0 bookshelf, 1 bookstore,
 * 2 classify, 3 ranking, 4 mine).
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val binding by viewBinding(ActivityMainBinding::inflate)

    /** Main tabs by position, each with its title and fragment. */
    private val tabs = linkedMapOf<Int, Pair<Int, (Int) -> Fragment>>(
        0 to (R.string.main_tab_bookshelf to { position ->
            HistoryFragment().apply { arguments = bundleOf("position" to position) }
        }),
        1 to (R.string.main_tab_bookstore to ::BookstoreTabFragment),
        2 to (R.string.main_tab_classify to ::ClassifyTabFragment),
        // The ranking tab starts on the sub tab shown last.
        3 to (R.string.main_tab_ranking to { _ -> RankingTabFragment(appCtx.getPrefInt("rankingTabFirstVisible")) }),
        4 to (R.string.main_tab_mine to ::MineFragment)
    )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With input disabled, pages change only through the bar and the event.
        binding.viewPagerMain.isUserInputEnabled = false
        binding.viewPagerMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(index: Int): Fragment {
                // The page index maps to its key in insertion order, and the factory builds a new
                // fragment for that key.
                val position = tabs.keys.elementAt(index)
                return tabs.getValue(position).second(position)
            }
        }
        // Each tab gets an equal-weight cell. A click jumps to its page index without animation.
        tabs.entries.forEachIndexed { index, (_, tab) ->
            binding.bottomBar.addView(TextView(this).apply {
                gravity = Gravity.CENTER
                setText(tab.first)
                setTextColor(getColorStateList(R.color.main_tab_text))
                setOnClickListener { binding.viewPagerMain.setCurrentItem(index, false) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        binding.viewPagerMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                // Bar child i is marked selected when i equals the new page index. Its text colour
                // then follows the main_tab_text state list.
                binding.bottomBar.children.forEachIndexed { i, view -> view.isSelected = i == index }
            }
        })
        // The app opens on the bookstore.
        binding.viewPagerMain.setCurrentItem(tabs.keys.indexOf(1), false)
    }

    override fun observeLiveBus() {
        observeEvent<Int>("main_tab_change") { position ->
            val index = tabs.keys.indexOf(position)
            if (index >= 0) binding.viewPagerMain.setCurrentItem(index, false)
        }
    }
}
