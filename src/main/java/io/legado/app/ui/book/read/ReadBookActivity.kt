package io.legado.app.ui.book.read

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.ReadRecord
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.model.localBook.LocalBookManager
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.book.toc.TocActivityResult
import io.legado.app.utils.DeviceIdHelper
import io.legado.app.utils.md5
import io.legado.app.utils.observeEvent
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The reader: the text of the book's current chapter, from a local book's file, or from the chapter
 * cache or else from the book's source through WebBook; previous and next chapter; the table of
 * contents. Extras: bookUrl (or bookName and bookAuthor), tocChanged, chapterChanged. The place
 * read (durChapterIndex, and durChapterPos as the scroll offset in the chapter) is saved with the
 * book.
 */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>() {

    override val binding by lazy { ActivityBookReadBinding.inflate(layoutInflater) }

    /** The number of bottom dialogs open over the reader. */
    var bottomDialog = 0

    var book: Book? = null
        private set

    private var chapters: List<BookChapter> = emptyList()

    /**
     * Only the newest chapter load may write the text. openChapter cancels the previous job before
     * starting a new one.
     */
    private var contentJob: Job? = null

    /** When the reader last came on screen. */
    private var resumeTime = 0L

    /**
     * A null result (back pressed) does nothing. chapterChanged is not used here. The chapter
     * opens at the returned position.
     */
    private val tocLauncher = registerForActivityResult(TocActivityResult()) { result ->
        result?.let { openChapter(it.first, it.second) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.tvPre.setOnClickListener { moveChapter(-1) }
        binding.tvNext.setOnClickListener { moveChapter(1) }
        binding.tvCatalog.setOnClickListener { book?.let { tocLauncher.launch(it.bookUrl) } }
        binding.tvSetting.setOnClickListener { ReadTomatoStyleDialog().show(supportFragmentManager, "readStyle") }
        binding.tvChangeSource.setOnClickListener {
            book?.let { ChangeBookSourceDialog.show(supportFragmentManager, it.name, it.author) }
        }
        // Restyles now and again on every "upConfig" event.
        observeEvent<Boolean>("upConfig") { upConfig() }
        upConfig()
        binding.tvContent.setText(R.string.loading)
        // The book and its chapters load together off the main thread. Any failure (no book, no
        // source, network) shows its message in place of the text.
        lifecycleScope.launch {
            runCatching {
                withContext(IO) {
                    val book = findBook() ?: throw NoStackTraceException(getString(R.string.book_not_found))
                    book to loadChapters(book)
                }
            }.onSuccess { (book, list) ->
                this@ReadBookActivity.book = book
                chapters = list
                // Reopens the saved chapter at the saved scroll offset.
                openChapter(book.durChapterIndex, book.durChapterPos)
            }.onFailure {
                binding.tvContent.text = it.localizedMessage
            }
        }
    }

    /** Applies ReadBookConfig (style panel): background, text colour and size, brightness. */
    fun upConfig() {
        // When called from onActivityCreated this runs before the first layout, so width and
        // height are still 0.
        ReadBookConfig.upBg(binding.root.width, binding.root.height)
        binding.root.background = ReadBookConfig.bg
        val textColor = ReadBookConfig.config.curTextColor()
        binding.tvChapterName.setTextColor(textColor)
        binding.tvContent.setTextColor(textColor)
        binding.tvContent.textSize = ReadBookConfig.textSize.toFloat()
        window.attributes = window.attributes.apply {
            // A negative setting gives -1f, which lets the window follow the system brightness.
            // Otherwise the value is a percentage with a floor of 1, so the screen never goes
            // fully dark: 0 → 0.01, 50 → 0.5.
            screenBrightness = ReadBookConfig.brightness.let { if (it < 0) -1f else it.coerceAtLeast(1) / 100f }
        }
    }

    /** The book moved to another source (change source): its chapters are read from there. */
    fun changeTo(newBook: Book) {
        book = newBook
        // With the list empty until the new chapters arrive, openChapter does nothing and
        // moveChapter only shows a toast.
        chapters = emptyList()
        binding.tvContent.setText(R.string.loading)
        lifecycleScope.launch {
            runCatching { withContext(IO) { loadChapters(newBook) } }
                .onSuccess {
                    chapters = it
                    // If the saved index is past the new source's list, openChapter falls back to
                    // its first chapter.
                    openChapter(newBook.durChapterIndex, newBook.durChapterPos)
                }.onFailure { binding.tvContent.text = it.localizedMessage }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        book?.let {
            // Saves the scroll offset and adds the time since onResume, in milliseconds.
            saveRead(it, binding.scrollView.scrollY)
            addReadTime(it.name, SystemClock.elapsedRealtime() - resumeTime)
        }
    }

    /** Adds the time on screen to this device's record of the book (table readRecord). */
    private fun addReadTime(bookName: String, time: Long) {
        DeviceIdHelper(this)
        val deviceId = DeviceIdHelper.deviceId
        lifecycleScope.launch(IO) {
            // There is one record per device id and book name. A new record starts from
            // ReadRecord's defaults, and readTime keeps adding up across sessions.
            val record = appDb.readRecordDao.getReadRecord(deviceId, bookName) ?: ReadRecord(deviceId, bookName)
            record.readTime += time
            record.lastRead = System.currentTimeMillis()
            appDb.readRecordDao.insert(record)
        }
    }

    private fun findBook(): Book? {
        // If a bookUrl extra is present, its lookup is the only one tried, even when it finds
        // nothing. A missing bookAuthor counts as "".
        intent.getStringExtra("bookUrl")?.let { return appDb.bookDao.getBook(it) }
        val name = intent.getStringExtra("bookName") ?: return null
        return appDb.bookDao.getBook(name, intent.getStringExtra("bookAuthor").orEmpty())
    }

    /**
     * The saved chapters, else a local book's from its file, else the source's (the book's info is
     * read first when it has no tocUrl).
     */
    private suspend fun loadChapters(book: Book): List<BookChapter> {
        // An empty saved list counts as none, so the chapters are loaded again.
        appDb.bookChapterDao.getChapterList(book.bookUrl).takeIf { it.isNotEmpty() }?.let { return it }
        if (BookHelp.isLocal(book)) return LocalBookManager.getChapterList(book)
        val source = appDb.bookSourceDao.getBookSource(book.origin)
            ?: throw NoStackTraceException("书源不存在: ${book.origin}")
        if (book.tocUrl.isEmpty()) WebBook.getBookInfoAwait(source, book, false)
        // The fetched chapters are stored. totalChapterNum is written to the book with the next
        // saveRead.
        return WebBook.getChapterListAwait(source, book).also {
            appDb.bookChapterDao.insert(*it.toTypedArray())
            book.totalChapterNum = it.size
        }
    }

    private fun moveChapter(offset: Int) {
        // With no book this does nothing. A chapter reached by moving opens at the top (offset 0).
        val index = (book ?: return).durChapterIndex + offset
        when {
            index < 0 -> toastOnUi(R.string.no_previous_chapter)
            index >= chapters.size -> toastOnUi(R.string.no_next_chapter)
            else -> openChapter(index, 0)
        }
    }

    fun openChapter(index: Int, pos: Int) {
        val book = book ?: return
        // An index out of range falls back to the first chapter. With no chapters, nothing
        // changes.
        val chapter = chapters.getOrNull(index) ?: chapters.firstOrNull() ?: return
        book.durChapterIndex = chapter.index
        book.durChapterTitle = chapter.title
        // The new place is saved before the text loads, so leaving mid-load still keeps this
        // chapter.
        saveRead(book, pos)
        binding.tvChapterName.text = chapter.title
        binding.tvContent.setText(R.string.loading)
        contentJob?.cancel()
        contentJob = lifecycleScope.launch {
            // runCatching also catches cancellation. ensureActive then stops a cancelled load
            // before it can write its text or error over a newer chapter.
            val content = runCatching { withContext(IO) { getContent(book, chapter) } }
            ensureActive()
            binding.tvContent.text = content.getOrElse { it.localizedMessage }
            // The scroll is posted so the new text gets a layout pass first. ScrollView clamps
            // offsets to the content's height.
            binding.scrollView.post { binding.scrollView.scrollTo(0, pos) }
        }
    }

    /** A local book's chapter from its file; else from the cache folder, else from the source (then cached). */
    private suspend fun getContent(book: Book, chapter: BookChapter): String {
        if (BookHelp.isLocal(book)) return LocalBookManager.getContent(book, chapter)
        // One file per chapter, e.g. cacheDir/book_cache/<md5 of bookUrl>/12.txt for chapter index
        // 12. The system may clear cacheDir, and the chapter is then fetched again.
        val file = File(cacheDir, "book_cache/${book.bookUrl.md5()}/${chapter.index}.txt")
        if (file.exists()) return file.readText()
        val source = appDb.bookSourceDao.getBookSource(book.origin)
            ?: throw NoStackTraceException("书源不存在: ${book.origin}")
        return WebBook.getContent(source, book, chapter).also {
            // The file is written only after a successful fetch, so a failure leaves no cache
            // behind.
            file.parentFile?.mkdirs()
            file.writeText(it)
        }
    }

    private fun saveRead(book: Book, pos: Int) {
        // Changes the shared book object in place, then stores it in the background.
        // inHistoryRecord marks it as read.
        book.durChapterPos = pos
        book.readTime = System.currentTimeMillis()
        book.inHistoryRecord = true
        lifecycleScope.launch(IO) { appDb.bookDao.insert(book) }
    }
}
