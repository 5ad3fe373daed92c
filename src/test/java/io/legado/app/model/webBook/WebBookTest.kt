/*
 * Exercises WebBook and the coroutine helpers against sources found through ApiHostResolver, and
 * ApiStandIn.start() runs before every test. Each test chains the calls in the order the data
 * needs them. getBookInfoAwait fills the Book that the chapter list is read for, and one entry of
 * that list is what the content is fetched for. The last test expects preciseSearchCoroutine to
 * throw NoStackTraceException for a title and author that the single source given does not match.
 */
package io.legado.app.model.webBook

import app.remote.api.ApiStandIn
import io.legado.app.data.entities.Book
import io.legado.app.exception.NoStackTraceException
import io.legado.app.ui.main.ApiHostResolver
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebBookTest {

    @Before
    fun setUp() = ApiStandIn.start()

    @Test
    fun bookInfoChaptersAndTextOfTheOwnSource() = runBlocking {
        // resolve returns a nullable source, so the !! makes a host with no source fail the test
        // here rather than deeper in a WebBook call.
        val source = ApiHostResolver.resolve("https://www.books.example/")!!
        val book = WebBook.getBookInfoAwait(source, Book(bookUrl = "https://www.books.example/book/3"))
        assertEquals("大明风华录" to "沈约", book.name to book.author)
        val chapters = WebBook.getChapterListAwait(source, book)
        assertEquals(listOf("第一章 启程", "第二章 相逢", "第三章 风起", "第四章 归途"), chapters.map { it.title })
        assertEquals("在第二章里，大明风华录的主人公遇见了一生的朋友。", getContentCoroutine(source, book, chapters[1], null, false))
    }

    @Test
    fun qimaoSearchExploreAndAudioTracks() = runBlocking {
        val qimao = ApiHostResolver.getBookSource("https://api-bc.wtzw.com/api/v4/book/detail")!!
        // Only the book of the returned pair is used, and this coroutine's scope is passed as the
        // scope argument of the search.
        val (book, _) = preciseSearchCoroutine(listOf(qimao), this, "长歌行", "顾清")
        val text = getContentCoroutine(qimao, book, WebBook.getChapterListAwait(qimao, book)[0], null, false)
        assertTrue(text.startsWith("天刚亮，长歌行"))
        // exploreUrl is parsed as a JSON array of entries that have a title and a url. Index 4
        // must be the 古言 entry, and its url is what exploreBookAwait is given.
        val ancientRomance = JSONArray(qimao.exploreUrl).getJSONObject(4)
        assertEquals("古言", ancientRomance.getString("title"))
        assertEquals(listOf("凤栖梧桐", "长歌行", "锦绣未央"), WebBook.exploreBookAwait(qimao, ancientRomance.getString("url")).map { it.name })
        val ting = ApiHostResolver.resolve("https://www.ximalaya.com")!!
        // The album is opened by its track-list url, and getBookInfoAwait must report type 32 for
        // it.
        val album = WebBook.getBookInfoAwait(ting, Book(bookUrl = "http://mobile.ximalaya.com/mobile/others/ca/album/track/9005/true/1/200"))
        assertEquals(32, album.type)
        val tracks = WebBook.getChapterListAwait(ting, album)
        assertEquals(45, tracks.size)
        // For this source a chapter's content is the audio url itself, built from album 9005 and
        // the 1-based track number.
        assertEquals("https://www.ximalaya.com/audio/9005/1.m4a", getContentCoroutine(ting, album, tracks[0], null, false))
    }

    @Test(expected = NoStackTraceException::class)
    fun aBookNoSourceHasEndsInThePreciseSearchError() {
        runBlocking {
            preciseSearchCoroutine(listOf(ApiHostResolver.resolve("https://www.books.example/")!!), this, "不存在的书", "无名")
        }
    }
}
