/*
 * Every operation follows one path: parse the source's rule JSON into a string map, fetch the URL
 * as JSON on the IO dispatcher, then pull fields out with read (a dotted object path) or text (a
 * path, or a template of paths). The non-suspending variants only wrap the await versions in
 * Coroutine.async, so callers attach callbacks to the result. Search and explore share books,
 * which maps a JSON array to SearchBook records tagged with the source. Failures surface as
 * exceptions: a non-success HTTP code, unparsable JSON, or a content rule that yields nothing.
 */
package io.legado.app.model.webBook

import app.remote.api.ApiRedirectInterceptor
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Book info, chapter list, chapter text, explore and search of a [BookSource] over its site's JSON.
 * A source's rules (ruleBookInfo, ruleToc, ruleContent, ruleSearch, ruleExplore) are JSON objects
 * of rule strings: "$.a.b" reads a path of the answer, anything else is a template whose {{...}}
 * parts are paths, {{key}} or {{page}}. A URL may end in ",{"headers":{...}}", sent with it.
 */
object WebBook {

    /**
     * One shared client: 15 s to connect, 30 s to read, and every request passes through
     * ApiRedirectInterceptor.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(ApiRedirectInterceptor)
        .build()
    private val gson = Gson()
    /**
     * Non-greedy, so "{{a}}-{{b}}" gives the two parts a and b rather than one part spanning both.
     */
    private val templatePart = Regex("\\{\\{(.+?)\\}\\}")

    fun getBookInfo(scope: CoroutineScope, book: Book, bookSource: BookSource, canReName: Boolean = true) =
        Coroutine.async(scope) { getBookInfoAwait(bookSource, book, canReName) }

    /** Fills [book] from its bookUrl; the name and author change only with [canReName] or when empty. */
    suspend fun getBookInfoAwait(bookSource: BookSource, book: Book, canReName: Boolean = true): Book {
        val rule = rules(bookSource.ruleBookInfo)
        val json = fetch(book.bookUrl)
        // init narrows the answer to a sub-element for all later rules; a missing init, or one
        // whose path misses, falls back to the whole answer.
        val info = rule["init"]?.let { read(json, it) } ?: json
        if (canReName || book.name.isEmpty()) text(info, rule["name"])?.let { book.name = it }
        if (canReName || book.author.isEmpty()) text(info, rule["author"])?.let { book.author = it }
        text(info, rule["intro"])?.let { book.intro = it }
        text(info, rule["kind"])?.let { book.kind = it }
        text(info, rule["coverUrl"])?.let { book.coverUrl = it }
        text(info, rule["wordCount"])?.let { book.wordCount = it }
        text(info, rule["category"])?.let { book.category = it }
        text(info, rule["isOver"])?.let { book.isOver = it }
        text(info, rule["score"])?.let { book.score = it }
        text(info, rule["lastChapter"])?.let { book.latestChapterTitle = it }
        // An empty or missing tocUrl falls back to the book page, so the chapter list is then read
        // from the same answer's URL.
        book.tocUrl = text(info, rule["tocUrl"]).takeUnless { it.isNullOrEmpty() } ?: book.bookUrl
        book.origin = bookSource.bookSourceUrl
        book.originName = bookSource.bookSourceName
        // type changes only when the rule yields a number; "abc" leaves it as it was.
        text(info, rule["type"])?.toIntOrNull()?.let { book.type = it }
        return book
    }

    /** The chapters listed at the book's tocUrl, numbered from 0. */
    suspend fun getChapterListAwait(bookSource: BookSource, book: Book): List<BookChapter> {
        val rule = rules(bookSource.ruleToc)
        // A missing chapterList rule or a non-array result gives an empty list rather than an
        // error.
        val list = read(fetch(book.tocUrl.ifEmpty { book.bookUrl }), rule["chapterList"])
        return list?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty().mapIndexed { index, item ->
            BookChapter(
                url = text(item, rule["chapterUrl"]).orEmpty(),
                title = text(item, rule["chapterName"]).orEmpty(),
                bookUrl = book.bookUrl,
                index = index
            )
        }
    }

    /** The chapter's text; a source without a content rule (audio) gives the chapter url itself. */
    suspend fun getContent(
        bookSource: BookSource,
        book: Book,
        bookChapter: BookChapter,
        nextChapterUrl: String? = null,
        needSave: Boolean = true
    ): String {
        val rule = rules(bookSource.ruleContent)["content"] ?: return bookChapter.url
        // Only a missing path or a JSON null gives null and throws; an empty string is returned,
        // and a template rule never yields null.
        return text(fetch(bookChapter.url), rule)
            ?: throw NoStackTraceException("内容为空: ${book.name} ${bookChapter.title}")
    }

    /**
     * A null page means page 1.
     */
    fun exploreBook(scope: CoroutineScope, bookSource: BookSource, url: String, page: Int? = 1) =
        Coroutine.async(scope) { exploreBookAwait(bookSource, url, page ?: 1) }

    /**
     * Explore URLs carry no search key, so {{key}} becomes an empty string.
     */
    suspend fun exploreBookAwait(bookSource: BookSource, url: String, page: Int = 1) =
        books(bookSource, rules(bookSource.ruleExplore), fill(url, "", page))

    fun searchBook(scope: CoroutineScope, bookSource: BookSource, key: String, page: Int? = 1) =
        Coroutine.async(scope) { searchBookAwait(bookSource, key, page ?: 1) }

    suspend fun searchBookAwait(bookSource: BookSource, key: String, page: Int = 1): ArrayList<SearchBook> {
        // A source with no searchUrl returns no books instead of failing.
        val searchUrl = bookSource.searchUrl ?: return arrayListOf()
        return books(bookSource, rules(bookSource.ruleSearch), fill(searchUrl, key, page))
    }

    /** The book of [bookSource] named [name] by [author], with its info loaded. */
    suspend fun preciseSearch(scope: CoroutineScope, bookSource: BookSource, name: String, author: String): Result<Book> =
        runCatching {
            // Only the first page is searched, and both name and author must match exactly.
            val searchBook = searchBookAwait(bookSource, name).firstOrNull { it.name == name && it.author == author }
                ?: throw NoStackTraceException("未搜索到 $name($author) 书籍")
            // Failures of the search or of the info fetch come back inside the Result instead of
            // being thrown.
            getBookInfoAwait(bookSource, searchBook.toBook())
        }

    private suspend fun books(bookSource: BookSource, rule: Map<String, String>, url: String): ArrayList<SearchBook> {
        val list = read(fetch(url), rule["bookList"])
        return list?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty().mapTo(ArrayList()) { item ->
            SearchBook(
                bookUrl = text(item, rule["bookUrl"]).orEmpty(),
                origin = bookSource.bookSourceUrl,
                originName = bookSource.bookSourceName,
                originOrder = bookSource.customOrder,
                name = text(item, rule["name"]).orEmpty(),
                author = text(item, rule["author"]).orEmpty(),
                kind = text(item, rule["kind"]),
                coverUrl = text(item, rule["coverUrl"]),
                intro = text(item, rule["intro"]),
                wordCount = text(item, rule["wordCount"]),
                latestChapterTitle = text(item, rule["lastChapter"])
            )
        }
    }

    /**
     * A null or blank rule string gives an empty map, so every field lookup misses.
     */
    private fun rules(json: String?): Map<String, String> =
        if (json.isNullOrBlank()) emptyMap()
        else gson.fromJson<Map<String, String>>(json, Map::class.java)

    /**
     * The key is form-encoded, e.g. "a b" becomes "a+b", and the page number replaces {{page}}.
     */
    private fun fill(url: String, key: String, page: Int) =
        url.replace("{{key}}", URLEncoder.encode(key, "UTF-8")).replace("{{page}}", page.toString())

    /** Reads a "$.a.b" path; null where a step is missing. */
    private fun read(element: JsonElement?, path: String?): JsonElement? {
        if (path.isNullOrBlank()) return null
        // "$.data.list" drops the $ and walks data, then list; a step into an array or primitive
        // gives null, and "$" alone returns the element itself.
        return path.removePrefix("$").split('.').filter { it.isNotEmpty() }.fold(element) { el, key ->
            (el as? JsonObject)?.get(key)
        }
    }

    /**
     * Primitives give their string form, objects and arrays their JSON text, and JSON null counts
     * as missing; in a template each {{...}} part is resolved as a rule itself and a missing part
     * becomes empty, e.g. "{{$.a}}/{{$.b}}" with a = 1 and no b gives "1/".
     */
    private fun text(element: JsonElement?, rule: String?): String? = when {
        rule.isNullOrBlank() -> null
        rule.startsWith("$") -> read(element, rule)?.takeUnless { it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        else -> templatePart.replace(rule) { text(element, it.groupValues[1]).orEmpty() }
    }

    private suspend fun fetch(url: String): JsonElement = withContext(IO) {
        // The header suffix starts at the first ",{": a URL ending in ,{"headers":{"UA":"x"}} is
        // sent without that suffix and with header UA: x; a match at index 0 is not taken as a
        // suffix.
        val split = url.indexOf(",{")
        val request = Request.Builder().url(if (split > 0) url.substring(0, split) else url)
        if (split > 0) {
            // Header values must be JSON strings; a suffix with no headers object adds none.
            JsonParser.parseString(url.substring(split + 1)).asJsonObject.getAsJsonObject("headers")
                ?.entrySet()?.forEach { (name, value) -> request.header(name, value.asString) }
        }
        // execute blocks, which is why the whole call runs on IO; use closes the response even
        // when parsing throws.
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw NoStackTraceException("${response.code} ${response.request.url}")
            JsonParser.parseString(response.body!!.string())
        }
    }
}
