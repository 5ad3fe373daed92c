/*
 * Room entity for a book on the shelf or in the history, with the derived values screens show and
 * the few writes that keep shelf state and chapters in step. save inserts with REPLACE, so it
 * serves for new and changed books alike. deleteFromShelf only clears the shelf flag and updates
 * the row, while delete removes the row and its chapters. toSearchBook copies the shared fields
 * into a SearchBook.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.legado.app.data.appDb

/**
 * A book on the shelf or in the reading history (table `books`). type holds flags: 8 text,
 * 32 audio, 64 image, 256 local.
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var tocUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    override var kind: String? = null,
    var coverUrl: String? = null,
    var customCoverUrl: String? = null,
    var intro: String? = null,
    var customIntro: String? = null,
    var type: Int = 8,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var order: Int = 0,
    override var variable: String? = null,
    @ColumnInfo(defaultValue = "")
    var bid: String = "",
    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    var inBookshelf: Boolean = false,
    @ColumnInfo(defaultValue = "1")
    var inHistoryRecord: Boolean = true,
    @ColumnInfo(defaultValue = "0")
    var readTime: Long = 0,
    @ColumnInfo(defaultValue = "0")
    var isDownloading: Boolean = false,
    @ColumnInfo(defaultValue = "")
    var score: String? = "",
    @ColumnInfo(defaultValue = "NULL")
    var isOver: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    var updateTime: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    var gender: String? = null,
    @ColumnInfo(defaultValue = "NULL")
    var category: String? = null
) : BaseBook {

    /** The cover the user chose, else the source's. */
    val displayCover: String?
        get() = if (customCoverUrl.isNullOrEmpty()) coverUrl else customCoverUrl

    // The user's own intro when it is set and not empty, otherwise the source's.
    val displayIntro: String?
        get() = if (customIntro.isNullOrEmpty()) intro else customIntro

    /** The author without a leading label such as "作者：". */
    val realAuthor: String
        get() = author.replace(authorLabel, "").trim()

    // Same as kindTexts(): kind split at commas, full-width commas and line breaks, trimmed, with
    // blanks dropped.
    val kindList: List<String>
        get() = kindTexts()

    // Copies the fields both classes have; the custom cover and intro, the reading position and
    // the shelf and history flags are left out.
    fun toSearchBook() = SearchBook(
        bookUrl = bookUrl,
        origin = origin,
        originName = originName,
        name = name,
        author = author,
        kind = kind,
        coverUrl = coverUrl,
        intro = intro,
        wordCount = wordCount,
        latestChapterTitle = latestChapterTitle,
        tocUrl = tocUrl,
        variable = variable,
        type = type,
        bid = bid,
        score = score,
        isOver = isOver,
        updateTime = updateTime,
        gender = gender,
        category = category
    )

    fun save() {
        // Replaces the row with the same bookUrl, or adds one if there is none.
        appDb.bookDao.insert(this)
    }

    fun addToBookShelf() {
        // The flag is set before saving, so the stored row already shows the book on the shelf.
        inBookshelf = true
        save()
    }

    fun deleteFromShelf() {
        inBookshelf = false
        // An update, not a delete: the row stays, so the book remains in the history while its
        // history flag is set. Nothing happens if no row matches.
        appDb.bookDao.update(this)
    }

    fun delete() {
        appDb.bookDao.delete(this)
        // Chapters are matched by bookUrl, so they go together with the book.
        appDb.bookChapterDao.delete(bookUrl)
    }

    companion object {
        /**
         * Matches a label at the start, such as "作者：" or " Author :"; for example, "作者：张三" becomes
         * "张三".
         */
        private val authorLabel = Regex("^\\s*(作\\s*者|author)\\s*[:：]", RegexOption.IGNORE_CASE)
    }
}
