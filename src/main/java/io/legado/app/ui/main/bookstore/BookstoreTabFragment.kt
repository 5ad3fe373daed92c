/*
 * Shows the bookstore tabs as a ViewPager2 with one page per BookStoreMode and a magic indicator
 * above it. onRetry starts loading. Each list the view model posts replaces bookStoreModes, clears
 * the page cache and rebuilds the navigator and adapter. The pager then jumps to the tab saved in
 * preferences. Page selections go through BookstorePageChangeCallback, which stores the position
 * and calls updateTopBackground. The adapter and updateTopBackground both index bookStoreModes by
 * position.
 */
package io.legado.app.ui.main.bookstore

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.databinding.FragmentHomeTabBookstoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.association.ClearClickListener
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.main.ting.TingFragment
import io.legado.app.ui.widget.LoadingLayout
import io.legado.app.utils.Analytics
import io.legado.app.utils.IndicatorPageChangeCallback
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.observeEvent
import io.legado.app.utils.observeEventSticky
import io.legado.app.utils.viewbindingdelegate.viewBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BookstoreTabFragment() :
    VMBaseFragment<BookstoreTabViewModel>(R.layout.fragment_home_tab_bookstore),
    LoadingLayout.OnRetryListener {

    val binding: FragmentHomeTabBookstoreBinding by
        viewBinding(FragmentHomeTabBookstoreBinding::bind)

    companion object {
        // Channels "1" and "2" get their own header images, and "5" gets no image. Any other
        // channel uses the audio image, so channel "0" shows bookstore_top_bg_audio.
        fun updateTopBackground(fragment: BookstoreTabFragment, position: Int) {
            when (fragment.bookStoreModes[position].bookChannel) {
                "1" -> fragment.binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_male)
                "2" -> fragment.binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_female)
                "5" -> {
                    fragment.binding.headerBg.setImageDrawable(null)
                    fragment.binding.container.setBackgroundResource(
                        if (AppConfig.isNightTheme) R.color.page_bookstore_bg else R.color.white
                    )
                    // Returning here keeps the shared page colour below from overwriting the
                    // theme-based colour set for channel "5".
                    return
                }
                else -> fragment.binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_audio)
            }
            fragment.binding.container.setBackgroundResource(R.color.page_bookstore_bg)
        }
    }

    override val viewModel by viewModels<BookstoreTabViewModel>()
    
    /**
     * Holds the latest mode list and is refilled in place on each post; page positions index into
     * it.
     */
    val bookStoreModes = ArrayList<BookStoreMode>()
    var sourceHanFont: Typeface? = null
    /**
     * Holds one page fragment per position, filled by the adapter and cleared with each new list
     * so that pages match the new channels.
     */
    val fragmentCache = HashMap<Int, Fragment>()

    /**
     * Puts the position into arguments, which survive when the framework recreates the fragment
     * through the no-argument constructor.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        sourceHanFont = activity?.let { ResourcesCompat.getFont(it, R.font.source_han_serif) }
        
        binding.tvSuggestWord.setOnClickListener(ClearClickListener(this, 24))
        // What app.click.ClearHistoryListener(this, 22) does; that file stays out of the build (README).
        binding.vSearchBar.setOnClickListener {
            QMSearchActivity.start(requireContext(), binding.searchEdit.text.toString(), 2)
        }
        
        // post delays registration to a later message-loop turn, after the header view is
        // attached.
        binding.headerBg.post {
            binding.viewPager.registerOnPageChangeCallback(BookstorePageChangeCallback(this))
        }
        binding.loadingLayout.retryListener = this

        viewModel.loadingStatus.observe(viewLifecycleOwner, LoadingVisibilityCallback(this))
        viewModel.bookStoreModes.observe(viewLifecycleOwner) { modes ->
            bookStoreModes.clear()
            bookStoreModes.addAll(modes)
            fragmentCache.clear()
            
            // A limit equal to the tab count keeps every created page alive.
            binding.viewPager.setOffscreenPageLimit(bookStoreModes.size)
            binding.magicIndicator.setBackgroundColor(0)
            
            val navigator = CommonNavigator(activity)
            navigator.scrollPivotX = 0.8f
            navigator.adapter = TabNavigatorAdapter(this)
            
            binding.magicIndicator.setNavigator(navigator)
            binding.viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(binding.magicIndicator))
            
            // The indicator is shown only for two or more tabs.
            if (bookStoreModes.size >= 2) {
                binding.magicIndicator.visibility = View.VISIBLE
            } else {
                binding.magicIndicator.visibility = View.GONE
            }
            
            binding.loadingLayout.showLayout(binding.loadingLayout.contentViewId)
            // A fresh adapter makes the pager call createFragment again for the new list.
            binding.viewPager.adapter = BookstorePagerAdapter(this)
            binding.viewPager.post {
                // This is posted so the adapter is in place first. It restores the tab last saved
                // by BookstorePageChangeCallback without smooth scrolling.
                binding.viewPager.setCurrentItem(requireContext().getPrefInt("bookstoreFirstVisible"), false)
            }
        }
        
        // The first load runs after the observers above are attached.
        onRetry()
    }

    override fun observeLiveBus() {
        observeEvent<String>("bookstore_source_change") { viewModel.loadBookStoreModes() }

        // The event is sticky, so a hint posted before this fragment subscribed still fills the
        // box.
        observeEventSticky<String>("search_hint") { binding.tvSuggestWord.setText(it) }
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
    }

    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
    }

    /**
     * The loading layout's retry button also calls this; it shows the spinner again and reloads.
     */
    override fun onRetry() {
        binding.loadingLayout.showLayout(binding.loadingLayout.loadingResId)
        viewModel.loadBookStoreModes()
    }

    inner class BookstorePagerAdapter(fragment: BookstoreTabFragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // getOrPut returns the same fragment for a position until the cache is cleared. For
            // example, channels "0", "1" and "5" give RecommendFragment, BookstoreFragment and
            // TingFragment.
            return fragmentCache.getOrPut(position) {
                val mode = bookStoreModes[position]
                when (mode.bookChannel) {
                    "5" -> TingFragment(position)
                    "0" -> RecommendFragment.newInstance(position, mode.bookChannel)
                    else -> BookstoreFragment.newInstance(position, mode.bookChannel)
                }
            }
        }

        override fun getItemCount(): Int = bookStoreModes.size
    }
}
