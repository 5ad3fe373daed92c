/*
 * Shows a history list of books in a RecyclerView built from HistoryAdapterList followed by
 * BookshelfListAdapter, sharing the activity's MainViewModel. On creation it reads the group, sort
 * and refresh flags from its arguments, then sets up pull-to-refresh, the fast scroller and an
 * observer that adjusts scrolling when rows arrive at the top. After that it starts the
 * refreshBooks and last-update-time coroutines. Both jobs are cancelled on pause and relaunched on
 * resume, and each launch cancels any job still held. Event bus messages redraw one row or the
 * whole list, and click callbacks log an analytics event before opening a screen chosen by book
 * type.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.entities.Book
import io.legado.app.databinding.FragmentBooksBinding
import io.legado.app.help.book.isAudio
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.utils.Analytics
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.startActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme.getFragmentBackgroundColor
import app.theme.getPrimaryColor

class HistoryFragment() : BaseFragment(R.layout.fragment_books),
    BaseBooksAdapter.BookAdapterListener {

    internal val binding by viewBinding(FragmentBooksBinding::bind)
    internal val viewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy because requireContext needs an attached fragment; the first access happens through the
     * adapter getter in onFragmentCreated.
     */
    private val adapterList by lazy { HistoryAdapterList(requireContext(), this) }
    internal val adapter: BaseBooksAdapter<*>
        get() = adapterList
    private var refreshJob: Job? = null
    private var savedState: Bundle? = null

    private var groupId = -1L
    private var bookSort = 0
    private var lastUpdateJob: Job? = null
    /**
     * Holds the RecyclerView's original scrollbar size so updateFastScroller can restore it after
     * zeroing it.
     */
    private var scrollBarSize = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        // With no arguments, groupId stays -1 and bookSort stays 0, while an argument bundle
        // lacking the keys gives bookSort 1 instead.
        arguments?.let {
            val position = it.getInt("position", 0)
            groupId = it.getLong("groupId", -1L)
            bookSort = it.getInt("bookSort", 1)
            val enableRefresh = it.getBoolean("enableRefresh", true)
            binding.refreshLayout.isEnabled = enableRefresh
        }
        binding.fabSearch.setOnClickListener(ShelfClickListener())
        binding.rvBookshelf.setEdgeEffectColor(getFragmentBackgroundColor())
        scrollBarSize = binding.rvBookshelf.scrollBarSize
        updateFastScroller()
        binding.refreshLayout.setColorSchemeColors(getPrimaryColor())
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        binding.rvBookshelf.layoutManager = LinearLayoutManager(context)
        // The history adapter comes first, so its positions reported to the observer below match
        // positions in the whole list.
        binding.rvBookshelf.adapter = ConcatAdapter(adapter, BookshelfListAdapter())

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // 检查插入位置是否在列表顶部
                val layoutManager = binding.rvBookshelf.layoutManager
                // Scroll target is the first visible position minus the inserted count, floored at
                // 0: first visible 5 with 3 rows inserted gives 2. A non-linear layout manager
                // skips the adjustment.
                val offset = (layoutManager as? LinearLayoutManager)?.run {
                    maxOf(0, findFirstVisibleItemPosition() - itemCount)
                } ?: return
                if (positionStart == 0) {
                    binding.rvBookshelf.scrollToPosition(offset)
                }
            }

            // A move that lands at position 0 gets the same treatment as an insert at the top.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val layoutManager = binding.rvBookshelf.layoutManager
                val offset = (layoutManager as? LinearLayoutManager)?.run {
                    maxOf(0, findFirstVisibleItemPosition() - itemCount)
                } ?: return
                if (toPosition == 0) {
                    binding.rvBookshelf.scrollToPosition(offset)
                }
            }
        })
        updateLastUpdateTime()
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch { refreshBooks(this@HistoryFragment) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeLiveBus() {
        // The payload is a bookUrl; only the first matching row gets a partial update keyed
        // refresh and lastUpdateTime, because the return stops the scan.
        observeEvent<String>("upBookToc") {
            adapter.items.forEachIndexed { index, book ->
                if (book.bookUrl == it) {
                    adapter.notifyItemChanged(index, bundleOf("refresh" to null, "lastUpdateTime" to null))
                    return@observeEvent
                }
            }
        }
        // A full refresh also re-reads the last-update-time and fast-scroller settings.
        observeEvent<String>("bookshelfRefresh") {
            adapter.notifyDataSetChanged()
            updateLastUpdateTime()
            updateFastScroller()
        }
    }

    override fun onPause() {
        super.onPause()
        Analytics.fragmentEnd(this)
        // Both loops stop while the fragment is paused; onResume launches them again.
        lastUpdateJob?.cancel()
        refreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        Analytics.fragmentStart(this)
        updateLastUpdateTime()
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch { refreshBooks(this@HistoryFragment) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (binding.rvBookshelf.layoutManager as? LinearLayoutManager)?.let {
            // Saves the first visible position and its top pixel offset. If that view is not laid
            // out, the values from the bundle received at creation are copied forward, and getInt
            // yields 0 for any key that bundle lacks.
            val position = it.findFirstVisibleItemPosition()
            val firstView = it.findViewByPosition(position)
            val offset = firstView?.top
            if (offset != null) {
                outState.putInt("leavePosition", position)
                outState.putInt("leaveOffset", offset)
                outState.putBoolean("needRecoverState", true)
            } else {
                savedState?.let { savedState ->
                    val leavePosition = savedState.getInt("leavePosition")
                    val leaveOffset = savedState.getInt("leaveOffset")
                    outState.putInt("leavePosition", leavePosition)
                    outState.putInt("leaveOffset", leaveOffset)
                    outState.putBoolean("needRecoverState", true)
                }
            }
        }
    }

    private fun updateLastUpdateTime() {
        lastUpdateJob?.cancel()
        // With the setting off, the old job is still cancelled but no new loop starts.
        if (!AppConfig.showLastUpdateTime) {
            return
        }
        lastUpdateJob = lifecycleScope.launch {
            loopLastUpdateTime(this@HistoryFragment)
        }
    }

    @Suppress("SameParameterValue")
    private fun updateFastScroller() {
        // While the fast scroller is enabled, the normal scrollbar is hidden by setting its size
        // to 0.
        val fastScrollerEnabled = AppConfig.showBookshelfFastScroller
        binding.rvBookshelf.setFastScrollEnabled(fastScrollerEnabled)
        if (fastScrollerEnabled) {
            binding.rvBookshelf.scrollBarSize = 0
        } else {
            binding.rvBookshelf.scrollBarSize = scrollBarSize
        }
    }

    override fun openBook(book: Book) {
        // Types 8, 32, 64 and 256 map to labels, and any other type is logged as the number 256.
        Analytics.sendEvent("bookshelf_item", hashMapOf(
            "type" to when (book.type) {
                8 -> "text"
                32 -> "audio"
                64 -> "image"
                256 -> "local"
                else -> 256
            },
            "tab" to "history", "action" to "openReadBook", "bookName" to book.name
        ))
        // The audio player or reader receives only bookUrl.
        if (book.isAudio) {
            startActivity<NewAudioPlayActivity> {
                putExtra("bookUrl", book.bookUrl)
            }
        } else {
            startActivity<ReadBookActivity> {
                putExtra("bookUrl", book.bookUrl)
            }
        }
    }

    override fun openBookInfo(book: Book) {
        Analytics.sendEvent("bookshelf_item", hashMapOf(
            "type" to when (book.type) {
                8 -> "text"
                32 -> "audio"
                64 -> "image"
                256 -> "local"
                else -> 256
            },
            "tab" to "history", "action" to "openBookInfo", "bookName" to book.name
        ))

        // Only the exact type value 32 picks the audio info screen, unlike openBook, which uses
        // isAudio. Both info screens receive name and author rather than bookUrl.
        when {
            book.type == 32 ->
                startActivity<AudioBookInfoActivity> {
                    putExtra("name", book.name)
                    putExtra("author", book.author)
                }
            else -> startActivity<NewBookInfoActivity> {
                putExtra("name", book.name)
                putExtra("author", book.author)
            }
        }
    }
}
