package app.remote.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.legado.app.data.entities.ChannelBook
import io.legado.app.data.entities.SearchBook
import java.lang.reflect.Type

/**
 * Gson adapter for SearchBook: the own server lists books as ChannelBook objects; each becomes a
 * SearchBook of the own server's book source, whose book pages are under [BookApi.BOOK_SOURCE_URL].
 */
class DensityUtils : JsonDeserializer<SearchBook> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SearchBook {
        // The object is parsed as a ChannelBook first. The raw JSON is read again only for score,
        // which may be missing or null; either case gives "".
        val book: ChannelBook = context.deserialize(json, ChannelBook::class.java)
        // kind puts the category first, then the tag names, joined with commas. For example,
        // category A with tags B and C gives "A,B,C", the form BaseBook.kindTexts splits.
        return SearchBook(
            bookUrl = "${BookApi.BOOK_SOURCE_URL}book/${book.id}",
            origin = BookApi.BOOK_SOURCE_URL,
            name = book.bookName,
            author = book.author,
            kind = (listOf(book.bookCategory) + book.bookTag.map { it.name }).joinToString(","),
            coverUrl = book.imgUrl,
            intro = book.description,
            wordCount = book.wordCount.toString(),
            score = json.asJsonObject.get("score")?.takeUnless { it.isJsonNull }?.asString ?: "",
            isOver = book.completed.toString(),
            updateTime = book.lastUpdateTime,
            category = book.bookCategory
        )
    }
}
