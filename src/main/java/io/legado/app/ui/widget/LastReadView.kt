/*
 * A banner that shows the book read last, with its cover, name and last chapter, and opens
 * ReadBookActivity when tapped. On the first attach to a window in the process, it loads the book
 * on a background dispatcher and fills in a missing chapter title from the chapter table. It then
 * calls setRecord on the main thread, which fills the views, shows the banner, reports an exposure
 * and hides the banner again after ten seconds. isFirstAttach lives in the companion object and is
 * shared by every instance, so only the first LastReadView attached loads a record.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.Analytics
import io.legado.app.utils.startActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastReadView : LinearLayout {
    var draweeView: SimpleDraweeView? = null
    var bookNameTV: TextView? = null
    var chapterTV: TextView? = null
    var readTV: TextView? = null
    var ivClose: ImageView? = null
    /**
     * Set by setRecord; a tap on the banner does nothing while this is null.
     */
    var book: Book? = null
    /**
     * Cancelled on detach, so setRecord is not called for a view that has left its window.
     */
    private var recordJob: Job? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Goes through the three-argument constructor, so initView runs once on every constructor
     * path.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.last_read_view_layout, this)
        draweeView = findViewById<View>(R.id.book_img) as SimpleDraweeView
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        bookNameTV = findViewById<View>(R.id.book_name) as TextView
        chapterTV = findViewById<View>(R.id.chapter_tv) as TextView
        readTV = findViewById<View>(R.id.read_tv) as TextView
        ivClose?.setOnClickListener {
            isVisible = false
        }
        setOnClickListener {
            book?.let {
                // The reader gets only the book's name and author as extras, not the Book object.
                context.startActivity<ReadBookActivity> {
                    putExtra("bookName", it.name)
                    putExtra("bookAuthor", it.author)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 仅在首次附加到窗口时加载上次阅读记录
        if (isFirstAttach) {
            // The flag is cleared before the launch, so a load cancelled by an early detach is not
            // tried again on a later attach.
            isFirstAttach = false
            recordJob?.cancel()
            recordJob = GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Default) {
                    // A book not opened yet has no chapter title: its current (first) chapter's.
                    appDb.bookDao.getLastReadBook()?.apply {
                        durChapterTitle = durChapterTitle ?: appDb.bookChapterDao.getChapter(bookUrl, durChapterIndex)?.title
                    }
                }?.let {
                    setRecord(it)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recordJob?.cancel()
    }

    fun setRecord(book: Book?) {
        this.book = book
        book?.let {
            val action: String
            // 有声书
            if (it.type == 32) {
                action = "上次听到："
                readTV?.setText(R.string.listen_continue)
            } else {
                action = "上次看到："
                readTV?.setText(R.string.book_final_chapter_read_continue)
            }

            isVisible = true
            draweeView?.setImageURI(it.coverUrl)
            bookNameTV?.text = it.name
            chapterTV?.text = "$action${it.durChapterTitle.orEmpty()}"
            Analytics.PageExposure.reportExposure("last_read")
            // Each call posts its own hide and none is removed, so the timer from an earlier call
            // can hide a record set less than ten seconds later.
            postDelayed({
                isVisible = false
            }, 10_000)
        }

    }

    companion object {
        var isFirstAttach = true
    }

}
