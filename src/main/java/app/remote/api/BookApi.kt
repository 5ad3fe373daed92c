/*
 * Retrofit client for the app's own book server. The interface methods map to POST endpoints, and
 * Gson decodes their JSON answers, using DensityUtils to build each SearchBook item. The companion
 * builds one shared instance lazily. Every request passes through ApiRedirectInterceptor, so a set
 * legado.api.url property reroutes it away from BASE_URL. getTagBooks wraps queryTagBooks: it
 * writes the JSON body by hand and returns only the page's book list.
 */
package app.remote.api

import com.google.gson.GsonBuilder
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.UserInfo
import io.legado.app.data.entities.YellowClassifyModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The app's own server: JSON POST requests, answers wrapped as {"code","msg","data"}; book lists
 * are [ListResponse] pages whose items the SearchBook adapter turns into books of the own source.
 */
interface BookApi {

    @POST("api/book/explore")
    suspend fun exploreBooks(@Body body: RequestBody): ApiResponse.Failure<ListResponse<SearchBook>>

    @POST("api/book/recommend")
    suspend fun recommendBooks(@Body body: RequestBody): ApiResponse.Failure<ListResponse<SearchBook>>

    /**
     * getTagBooks builds this call's body from tagId, pageNum and a fixed pageSize of 20.
     */
    @POST("api/book/tag")
    suspend fun queryTagBooks(@Body body: RequestBody): ApiResponse.Failure<ListResponse<SearchBook>>

    /**
     * Posts to the same path as getClassifyList, and both decode the answer as
     * YellowClassifyModel.
     */
    @POST("api/classify/list")
    suspend fun getClassify(@Body body: RequestBody): ApiResponse.Failure<YellowClassifyModel>

    @POST("api/classify/list")
    suspend fun getClassifyList(@Body body: RequestBody): ApiResponse.Failure<YellowClassifyModel>

    /**
     * deviceId travels in the query string, and this call sends no JSON body.
     */
    @POST("api/user/register")
    suspend fun register(@Query("deviceId") deviceId: Int): ApiResponse.Failure<UserInfo>

    @POST("api/tag/hot")
    suspend fun hotTags(@Query("hash") hash: Int): ApiResponse.Failure<List<Tag>>

    /** One page (20 books) of a tag. */
    suspend fun getTagBooks(tagId: String, page: Int): List<SearchBook> =
        queryTagBooks("{\"tagId\":\"$tagId\",\"pageNum\":$page,\"pageSize\":20}".toRequestBody()).data.list

    companion object {
        const val BASE_URL = "http://203.0.113.10:8080/"
        /**
         * DensityUtils uses this as the prefix of each decoded book's URL and as its origin.
         */
        const val BOOK_SOURCE_URL = "https://www.books.example/"

        /**
         * Built on first use; getInstance and create both return this same instance.
         */
        private val api by lazy { createApi() }

        fun getInstance(): BookApi = api

        fun create(): BookApi = api

        /**
         * Each call builds a fresh Gson, OkHttp client and Retrofit service.
         */
        fun createApi(): BookApi {
            // setLenient accepts loosely formed JSON, and disableHtmlEscaping leaves characters
            // such as < and = unescaped when serializing. The SearchBook adapter turns each listed
            // ChannelBook into a SearchBook.
            val gson = GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .registerTypeAdapter(SearchBook::class.java, DensityUtils())
                .create()
            // Connecting may take up to 30 s and each read up to 60 s. The redirect is an
            // application interceptor, so it runs once per call, before retries and redirects.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ApiRedirectInterceptor)
                .build()
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(BookApi::class.java)
        }
    }
}
