package app.remote.api

import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
class RemoteApiTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        ApiStandIn.start()
    }

    @Test
    fun ownServerListsChannelPagesTagsAndClassify() = runBlocking {
        val api = BookApi.getInstance()
        // Asks for channel 2, page 2, five per page. The expected three names are that page's
        // rows.
        val page2 = api.exploreBooks("""{"bookChannel":"2","pageNum":2,"pageSize":5}""".toRequestBody()).data
        assertEquals(listOf("无声证词", "星光予你", "锦绣未央"), page2.list.map { it.name })
        assertEquals("https://www.books.example/book/20", page2.list.last().bookUrl)
        // Each mapped book carries BookApi.BOOK_SOURCE_URL as its origin.
        assertEquals(BookApi.BOOK_SOURCE_URL, page2.list[0].origin)
        // Every book for tag 561 must list 甜宠 among its kinds.
        assertTrue(api.getTagBooks("561", 1).all { "甜宠" in it.kind!! })
        assertEquals(listOf("分类", "标签"), BookApi2.createApi().getYellowBlocks().map { it.title })
        assertEquals("token-7", api.register(7).data.authorization)
    }

    @Test
    fun categoriesOfTheQimaoApi() = runBlocking {
        val api = BookApi2.createApi()
        val index = api.getCategoryIndex(BookApi2.commonHeaders, mapOf("tab_type" to "3")).data!!
        assertEquals(listOf("文学", "科普"), index.category_list!![0].list!!.map { it.title })
        val list = api.getCategoryList(BookApi2.commonHeaders, mutableMapOf("category_id" to "205", "over" to "2", "sort" to "words")).data!!
        assertEquals(listOf("锦绣未央", "长歌行", "凤栖梧桐"), list.books.map { it.title })
    }

    @Test
    fun ximalayaCategoriesMetadataAndAlbums() {
        // Clearing cachedCategory keeps a value from an earlier test out of this one.
        XimalayaApi.cachedCategory = null
        assertEquals(listOf("男频", "女频", "小说分类"), XimalayaApi.getCategory()!!.subList!!.map { it.title })
        val groups = XimalayaApi.getMetadatas2()!![0].metadataValues[0].metadatas
        assertEquals("都市有声", groups[0].metadataValues[0].displayName)
        val api = XimalayaApi.createApi()
        // RxJava calls are read synchronously with blockingFirst, and suspend calls run through
        // runBlocking.
        val hot = api.queryCategoryAlbums("hot", "302", 1).blockingFirst().albums!!.list!!
        assertEquals(listOf(9010, 9003, 9001), hot.map { it.albumId })
        val similar = api.getSimilarAlbums(XimalayaApi.defaultHeaders, "9001").blockingFirst().data!!
        assertEquals(listOf(9003, 9010), similar.anchorOtherAlbums!!.albums!!.list!!.map { it.albumId })
        val paged = runBlocking { api.getChannelAlbumsPaged("2", "-1:3", "306", 1) }
        assertEquals(listOf("围城 朗读", "平凡的世界 朗读"), paged.albums!!.list!!.map { it.title })
    }

    @Test
    fun failingCallsReachTheErrorPath() {
        val notFound = runCatching { XimalayaApi.createApi().getSimilarAlbums(emptyMap(), "1").blockingFirst() }
        assertEquals(404, (notFound.exceptionOrNull() as HttpException).code())
        XimalayaApi.cachedCategory = null
        // Redirecting to loopback port 9 makes the request fail. getCategory must then return null
        // and cache nothing.
        System.setProperty(ApiRedirectInterceptor.PROPERTY, "http://127.0.0.1:9")
        assertNull(XimalayaApi.getCategory())
        assertNull(XimalayaApi.cachedCategory)
        System.clearProperty(ApiRedirectInterceptor.PROPERTY)
    }
}
