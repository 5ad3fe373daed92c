/*
 * Shows an audio book's chapter list in a RecyclerView, fed by the chapters LiveData of a view
 * model shared with the activity. Each emission records the book and its resume chapter, stores
 * the list plus a reversed copy, and shows whichever order the sort toggle selects. Tapping a
 * chapter starts playback through AudioPlayHelper. When the adapter reports its list changed, the
 * view scrolls to just before the resume chapter.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.FragmentAudioChapterBinding
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.help.config.AppConfig
import io.legado.app.model.AudioPlayHelper
import io.legado.app.model.AudioPlayModel
import io.legado.app.utils.Analytics
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioChapterFragment : VMBaseFragment<AudioBookInfoViewModel>(R.layout.fragment_audio_chapter),
    AudioChapterAdapter.Callback {

    /**
     * activityViewModels gives every fragment in the hosting activity this same instance.
     */
    override val viewModel by activityViewModels<AudioBookInfoViewModel>()
    private val binding by viewBinding(FragmentAudioChapterBinding::bind)
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val adapter by lazy { AudioChapterAdapter(requireContext(), this) }

    private var chapters: List<BookChapter>? = null
    private var chapterSnapshot: List<BookChapter>? = null
    /**
     * Set on each emission: the book's saved chapter index, or -1 when both index and position are
     * zero, so a book with no progress marks no chapter.
     */
    private var durChapterIndex: Int = 0
    private var book: Book? = null
    /**
     * Despite its name, this flag selects the order: true shows chapters as emitted, false shows
     * the reversed snapshot.
     */
    private var firstLoad = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            tvSort.setOnClickListener {
                // Toggling only rebuilds items from the stored lists; nothing is requested again
                // from the view model.
                firstLoad = !firstLoad
                adapter.setItems(buildChapterItems(if (firstLoad) chapters else chapterSnapshot))
            }

            if (AppConfig.isNightTheme) {
                imgCatalogSort.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.qmskin_B8FFFFFF_night),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                // Clearing in the day theme leaves the icon untinted.
                imgCatalogSort.clearColorFilter()
            }

            // The observer is tied to the view's lifecycle, so it stops when this fragment's
            // view is destroyed.
            viewModel.chapters.observe(viewLifecycleOwner) {
                viewModel.book.value?.let { book ->
                    this@AudioChapterFragment.book = book
                    this@AudioChapterFragment.durChapterIndex = if (book.durChapterIndex != 0 || book.durChapterPos != 0) {
                        book.durChapterIndex
                    } else {
                        -1
                    }
                    // Any isOver value other than "1" shows the ongoing status.
                    val statusText = if (book.isOver == "1") "已完结" else "连载中"
                    tvCurrentChapterInfo.text = "$statusText 共${book.totalChapterNum}章"
                }

                this@AudioChapterFragment.chapters = it
                // The snapshot is a reversed list copy taken on each update, so both lists always
                // hold the same chapters from the latest emission in opposite order.
                this@AudioChapterFragment.chapterSnapshot = it?.reversed()
                // The current sort choice is kept across emissions, so new data appears in the
                // order the user last picked.
                if (firstLoad) {
                    adapter.setItems(buildChapterItems(this@AudioChapterFragment.chapters))
                } else {
                    adapter.setItems(buildChapterItems(this@AudioChapterFragment.chapterSnapshot))
                }
            }
        }
    }

    override fun onChapterClick(item: AudioChapterAdapter.ChapterModel) {
        if (activity == null) return
        Analytics.sendEventWithValue("AudioBookInfo", "action", "chapterClick")
        (requireActivity() as AudioBookInfoActivity).apply {
            val index = item.chapter.index
            // With durChapterIndex at -1, every tap sets resetPos to true.
            val resetPos = item.chapter.index != this@AudioChapterFragment.durChapterIndex
            // Playback starts only when the view model returns a book.
            viewModel.getBook(false)?.let {
                lifecycleScope.launch {
                    AudioPlayHelper.playChapter(this@apply, it, index, 0, resetPos)
                }
            }
        }
    }

    override fun onChapterListUpdated() {
        lifecycleScope.launch {
            // position of the last item before the current chapter
            var index = 0
            withContext(Dispatchers.Default) {
                // Example: item indices [0,1,2,3] with durChapterIndex 2 set index to 0, then 1,
                // and break at i=2, giving 1. Reversed [3,2,1,0] breaks on the first item, giving
                // 0, and -1 always gives 0.
                outer@ for ((i, item) in adapter.getItems().withIndex()) {
                    when {
                        item.chapter.index >= durChapterIndex -> break@outer
                    }
                    index = i
                }
            }
            // This runs on the main thread after withContext returns, since scrolling touches the
            // view.
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    fun buildChapterItems(source: List<BookChapter>?): ArrayList<AudioChapterAdapter.ChapterModel> {
        val result = ArrayList<AudioChapterAdapter.ChapterModel>()
        if (source == null) return result
        // Read once, so every item is compared against the same playing book.
        val playingUrl = AudioPlayModel.book?.bookUrl
        for (chapter in source) {
            result.add(
                AudioChapterAdapter.ChapterModel(
                    isAudioPlayBook = playingUrl == chapter.bookUrl,
                    isPlaying = AudioPlayModel.status == 1,
                    isLatest = (book?.let { if (it.durChapterIndex != 0 || it.durChapterPos != 0) it.durChapterIndex else -1 } ?: -1) == chapter.index,
                    chapter = chapter
                )
            )
        }
        return result
    }
}
