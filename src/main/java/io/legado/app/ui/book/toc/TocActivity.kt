/*
 * Loads a book and its chapters by bookUrl on the IO dispatcher. It lists the chapter titles, with
 * the current chapter coloured, and scrolls to it. A tap sets a RESULT_OK intent with the chosen
 * index and finishes. TocActivityResult reads that intent.
 */
package io.legado.app.ui.book.toc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ActivityChapterListBinding
import io.legado.app.utils.getCompatColor
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The chapters of the book (extra bookUrl); a tap returns its index to [TocActivityResult]. */
class TocActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, not null.
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            // Both database reads run in one IO block, and the UI is set up only after both
            // return.
            val (book, chapters) = withContext(IO) {
                appDb.bookDao.getBook(bookUrl) to appDb.bookChapterDao.getChapterList(bookUrl)
            }
            binding.tvTitle.text = book?.name
            // Without a book, chapter 0 counts as current.
            val durIndex = book?.durChapterIndex ?: 0
            binding.recyclerView.adapter = ChapterAdapter(chapters, durIndex)
            // durIndex is used directly as the row position to scroll to.
            binding.recyclerView.scrollToPosition(durIndex)
        }
    }

    private fun selectChapter(index: Int, durIndex: Int) {
        // chapterPos is always 0, so the reader starts at the top of the chosen chapter.
        // chapterChanged compares with the current index: with current 5, tapping 5 gives false.
        setResult(
            RESULT_OK, Intent().putExtra("index", index).putExtra("chapterPos", 0)
                .putExtra("chapterChanged", index != durIndex)
        )
        finish()
    }

    /**
     * Inner, so rows can call the activity's selectChapter.
     */
    private inner class ChapterAdapter(val chapters: List<BookChapter>, val durIndex: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = chapters.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_list, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chapter = chapters[position]
            (holder.itemView as TextView).run {
                text = chapter.title
                // The highlight compares chapter.index with durIndex, not the row position.
                setTextColor(getCompatColor(if (chapter.index == durIndex) R.color.toc_current_chapter else R.color.primaryText))
            }
            // The listener is set on every bind, so a recycled row always reports the chapter it
            // now shows.
            holder.itemView.setOnClickListener { selectChapter(chapter.index, durIndex) }
        }
    }
}
