/*
 * Holds one book row of a search, explore or ranking list and turns it into a Book through toBook,
 * which copies the matching fields and stores originOrder as order. Identity rests on bookUrl
 * alone, so equals and hashCode treat two results with the same URL as one book. The object
 * crosses Parcel boundaries as a single JSON string: writeToParcel serializes the whole book with
 * the shared gson and CREATOR parses it back with the same instance.
 */
package io.legado.app.data.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import io.legado.app.R

/**
 * A book as a search, explore or ranking list shows it (table `searchBooks`). Extra values such
 * as subTitle, playCount, tracks, albumId and category live in [variable] as a JSON object.
 */
@Entity(tableName = "searchBooks")
class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var type: Int = 8,
    var name: String = "",
    var author: String = "",
    override var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
    var time: Long = System.currentTimeMillis(),
    override var variable: String? = null,
    var originOrder: Int = 0,
    @ColumnInfo(defaultValue = "")
    var bid: String = "",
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
) : BaseBook, Parcelable {

    /**
     * Getter-only with no backing field, so BaseBook's kindTexts is run again on each access.
     */
    val rawKindList: List<String>
        get() = kindTexts()

    /** The score as shown beside "分"; null when there is none. */
    val scoreStr: String?
        get() = score?.trim()?.takeIf { it.isNotEmpty() }

    /** "完结" or "连载" for isOver "1" or "0"; any other text as it is. */
    val completeStr: String?
        get() = when (isOver) {
            "1" -> "完结"
            "0" -> "连载"
            else -> isOver
        }

    /**
     * Gives the intro as one line: every run of whitespace, newlines included, becomes one space
     * and the ends are trimmed, so "  A\n\n B " turns into "A B". A null intro, or one of only
     * whitespace, yields the intro_show_null string instead.
     */
    fun trimIntro(context: Context): String {
        val text = intro?.replace(blank, " ")?.trim()
        return if (text.isNullOrEmpty()) context.getString(R.string.intro_show_null) else text
    }

    fun toBook() = Book(
        bookUrl = bookUrl,
        tocUrl = tocUrl,
        origin = origin,
        originName = originName,
        name = name,
        author = author,
        kind = kind,
        coverUrl = coverUrl,
        intro = intro,
        type = type,
        wordCount = wordCount,
        latestChapterTitle = latestChapterTitle,
        variable = variable,
        order = originOrder,
        bid = bid,
        score = score,
        isOver = isOver,
        updateTime = updateTime,
        gender = gender,
        category = category
    )

    /**
     * Two results are equal when their bookUrl matches, whatever their other fields hold; hashCode
     * uses the same key so sets and maps agree with equals.
     */
    override fun equals(other: Any?) = other is SearchBook && other.bookUrl == bookUrl

    override fun hashCode() = bookUrl.hashCode()

    override fun describeContents() = 0

    /**
     * The book travels as one JSON string and flags are ignored; createFromParcel must read
     * exactly that one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(gson.toJson(this))

    companion object {
        private val gson = Gson()
        // Matches any run of whitespace; kept here so trimIntro does not build the pattern on each
        // call.
        private val blank = Regex("\\s+")

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchBook> {
            // Rebuilds the book from the JSON string that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): SearchBook =
                gson.fromJson(source.readString(), SearchBook::class.java)

            override fun newArray(size: Int) = arrayOfNulls<SearchBook>(size)
        }
    }
}
