package io.legado.app.model.localBook

import android.net.Uri
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import splitties.init.appCtx
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.Charset

/** The files of books imported from the phone (their bookUrl is the file's uri). */
object LocalBookManager {

    /** A chapter heading line of a text book: 第…章, 第…回, 第…节, 第…卷 and the like. */
    private val chapterPattern =
        Regex("^[ \\t　]*第[ \\t　]*[0-9０-９零〇一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟]+[ \\t　]*[章回节卷集部篇].{0,30}$", RegexOption.MULTILINE)

    /** Takes a local book's file away too when [deleteOriginal] is set; otherwise the file stays. */
    fun deleteBook(book: Book, deleteOriginal: Boolean) {
        // Without deleteOriginal nothing is removed here.
        if (!deleteOriginal) return
        val uri = Uri.parse(book.bookUrl)
        if (uri.scheme == "content") {
            appCtx.contentResolver.delete(uri, null, null)
        } else {
            // Any other uri is taken as a file path; a bare path parses to itself.
            File(uri.path ?: book.bookUrl).delete()
        }
    }

    /** Reads the chapters from the book's file and saves them (their count and last title on the book). */
    fun getChapterList(book: Book): List<BookChapter> {
        val chapters = split(book).mapIndexed { index, (title, _) ->
            BookChapter(url = index.toString(), title = title, bookUrl = book.bookUrl, index = index)
        }
        // The old list is removed first, so a re-read replaces it rather than adding to it.
        appDb.bookChapterDao.delete(book.bookUrl)
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
        book.totalChapterNum = chapters.size
        // split always returns at least one chapter, so last() has an element.
        book.latestChapterTitle = chapters.last().title
        return chapters
    }

    /**
     * The file is read and split again on each call. chapter.index must be the position from
     * getChapterList.
     */
    fun getContent(book: Book, chapter: BookChapter): String = split(book)[chapter.index].second

    /**
     * Title and text of each chapter: one per heading line; text before the first heading (the
     * whole file when it has none) is a chapter named after the book.
     */
    private fun split(book: Book): List<Pair<String, String>> {
        val text = readText(book)
        val headings = chapterPattern.findAll(text).toList()
        // A chapter's text runs from the end of its heading to the start of the next heading, or
        // to the end of the file.
        val chapters = headings.mapIndexed { i, heading ->
            heading.value.trim() to text.substring(heading.range.last + 1, headings.getOrNull(i + 1)?.range?.first ?: text.length).trim()
        }
        val before = text.substring(0, headings.firstOrNull()?.range?.first ?: text.length).trim()
        // "intro / 第1章 A / a / 第2章 B / b" gives three chapters: the book name with "intro", then
        // "第1章 A" and "第2章 B". An empty lead-in is dropped when there is a heading.
        return if (before.isEmpty() && chapters.isNotEmpty()) chapters else listOf(book.name to before) + chapters
    }

    /** The file's text (a file or content uri, read through the content resolver): UTF-8, else GBK. */
    private fun readText(book: Book): String {
        val bytes = appCtx.contentResolver.openInputStream(Uri.parse(book.bookUrl))!!.use { it.readBytes() }
        // newDecoder rejects malformed bytes instead of replacing them, so non-UTF-8 files fall
        // through to GBK. Only the UTF-8 path strips a BOM.
        return runCatching { Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString().removePrefix("\uFEFF") }
            .getOrElse { String(bytes, Charset.forName("GBK")) }
    }
}
