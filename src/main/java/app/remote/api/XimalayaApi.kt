/*
 * Declares a Retrofit client for an audio service's category, album and similar-album endpoints,
 * with RxJava Observable and suspend variants, plus cached helpers that block the caller. The
 * companion init builds defaultHeaders once, from a device id and the device model. createApi adds
 * the RxJava3 call adapter so that Observable return types work. getCategory and getMetadatas2
 * wait for the first emission, keep the result in a public companion field, and return that field
 * on later calls. Any failure returns null and leaves the cache unset, so the next call fetches
 * again.
 */
package app.remote.api

import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.CategoryMetadataModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYCategoryModel
import io.legado.app.data.entities.XmlySimilarModel
import io.legado.app.utils.DeviceIdHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query
import com.google.gson.GsonBuilder
import splitties.init.appCtx
import java.util.concurrent.TimeUnit

/**
 * Observable methods depend on the RxJava3 adapter; getChannelAlbumsPaged is suspend and returns
 * the parsed body directly, which means a non-2xx response is thrown as an exception rather than
 * returned.
 */
interface XimalayaApi {

    //分类详情页面
    @GET("https://mobile.ximalaya.com/discovery-category/channel/metadatas/ts-1733797796512?channel=and-f3&device=android&version=9.1.3")
    fun getChannelMetadata(
        @Query("metadataValueId") metadataValueId: String,
    ): Observable<CategoryMetadataModel>

    //分类详情专辑
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("https://mobile.ximalaya.com/discovery-category/channel/albums/ts-1733797797076?device=android&pageSize=6&version=9.1.3&metadatas=-1:3,132:2559")
    fun getChannelAlbums(
        @Query("sortType") sortType: String,
        @Query("metadataValueId") categoryId: String,
        @Query("pageId") page: Int
    ): Observable<TingResultModel>

    //喜马拉雅同类推荐 querySimilarAlbumList
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("https://mobile.ximalaya.com/album-mobile/album/similar/querySimilarAlbumList/ts-1738053319093")
    fun getSimilarAlbums(
        @HeaderMap headers: Map<String, String>,
        @Query("albumId") albumId: String,
    ): Observable<XmlySimilarModel>

    //分类热门专辑（首页听书频道）
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("https://mobile.ximalaya.com/discovery-category/v1/category/queryCategoryAlbums?device=android&pageSize=6&version=9.1.3")
    fun queryCategoryAlbums(
        @Query("calc") calc: String,
        @Query("categoryId") categoryId: String,
        @Query("pageId") page: Int,
    ): Observable<TingResultModel>

    //分类
    @GET("https://mobile.ximalaya.com/discovery-category/channel/albums/ts-1733797797076?device=android&pageSize=20&version=9.1.3")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getChannelAlbumsPaged(
        @Query("sortType") sortType: String,
        @Query("metadatas") metadatas: String,
        @Query("metadataValueId") categoryId: String,
        @Query("pageId") page: Int,
    ): TingResultModel

    //分类树
    //https://mobile.ximalaya.com/mobile-category/v1/category/page/getChannelTreeMeta?categoryId=3
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("https://mobile.ximalaya.com/mobile-category/v1/category/page/getChannelTreeMeta?categoryId=3")
    fun getChannelTreeMeta(): Observable<ApiResponse.Success<List<XMLYCategoryModel>>>

    companion object {
        // Set only by getCategory after a successful fetch; because it is a public var, callers
        // can assign null to force a refetch.
        var cachedCategory: XMLYCategoryModel? = null
        // getMetadatas2 treats an empty list the same as null, so an empty result is fetched again
        // on the next call.
        var cachedMetadatas: List<CategoryMetadata>? = null

        // Declared without an initializer, so Kotlin requires the init block below to assign it
        // exactly once.
        val defaultHeaders: LinkedHashMap<String, String>

        // Builds the headers once; the DeviceIdHelper call comes first because the cookie reads
        // DeviceIdHelper.deviceId.
        init {
            DeviceIdHelper(appCtx)
            // With device id D this gives "1&_device=android&D&9.3.12;".
            val cookieSuffix = "1&" + "_device=android&" + DeviceIdHelper.deviceId + "&9.3.12;"
            // Build.MODEL is inserted as is, e.g. "ting_9.3.12(<model>,Android31)".
            val userAgent = "ting_9.3.12(" + android.os.Build.MODEL + ",Android31)"
            defaultHeaders = linkedMapOf(
                "user-agent" to userAgent,
                "accept" to "*/*",
                "cookie" to cookieSuffix,
                "cookie2" to "\$version=1"
            )
        }

        // RxJava3CallAdapterFactory.create() makes synchronous Observables that run the request on
        // the subscribing thread, which is why the helpers below add subscribeOn(Schedulers.io()).
        fun createApi(): XimalayaApi {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setLenient()
            gsonBuilder.disableHtmlEscaping()
            gsonBuilder.registerTypeAdapter(SearchBook::class.java, DensityUtils())
            val gson = gsonBuilder.create()
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(ApiRedirectInterceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://mobile.ximalaya.com")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()

            return retrofit.create(XimalayaApi::class.java)
        }

        fun getCategory(): XMLYCategoryModel? {
            if (cachedCategory != null) {
                return cachedCategory
            }
            // Each cache miss builds a new client; the Observable is cold, so the request starts
            // only when it is subscribed below.
            val response = createApi().getChannelTreeMeta()
            return try {
                // blockingFirst makes the caller wait until the first item arrives even though the
                // request runs on an io thread, so a call from the main thread stalls it for up to
                // the timeouts.
                val result =
                    response.subscribeOn(Schedulers.io()).blockingFirst()
                // A null data throws NullPointerException and an empty list throws
                // NoSuchElementException; both are caught below and return null without caching.
                // Only the first tree entry is kept.
                val data = result.data!!.first()
                cachedCategory = data
                data
            } catch (_: Exception) {
                null
            }
        }

        fun getMetadatas2(): List<CategoryMetadata>? {
            if (!cachedMetadatas.isNullOrEmpty()) {
                return cachedMetadatas
            }
            // The metadataValueId is fixed, so the cache holds one value set only.
            val response = createApi().getChannelMetadata("11413")
            return try {
                val result =
                    response.subscribeOn(Schedulers.io()).blockingFirst() as CategoryMetadataModel
                val data = result.metadatas
                // A null or empty metadatas is stored as well, but the isNullOrEmpty check above
                // causes another fetch next time.
                cachedMetadatas = data
                data
            } catch (_: Exception) {
                null
            }
        }

        // Only formats a URL and sends no request; albumId is inserted without encoding.
        fun getAlbumTrackUrl(albumId: String): String {
            return "http://mobile.ximalaya.com/mobile/others/ca/album/track/${albumId}/true/1/200"
        }
    }
}
