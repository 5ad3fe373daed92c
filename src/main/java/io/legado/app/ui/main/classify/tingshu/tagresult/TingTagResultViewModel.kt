package io.legado.app.ui.main.classify.tingshu.tagresult

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingResultModel
import io.legado.app.utils.Analytics
import app.remote.api.XimalayaApi
import io.legado.app.ui.widget.text.ChineseConverter

class TingTagResultViewModel(application: Application) : BaseViewModel(application) {

    val books: MutableLiveData<List<SearchBook>> = MutableLiveData<List<SearchBook>>()

    val resultLiveData: MutableLiveData<TingResultModel> = MutableLiveData()

    var pageIndex: Int = 0

    lateinit var bookSource: BookSource

    var metadataLoaded: Boolean = false

    private val repository: XimalayaApi = XimalayaApi.createApi()

    var categoryId = "559"

    val metadataLiveData = MutableLiveData<List<CategoryMetadata>>()

    val errorMessage = MutableLiveData<String>()

    lateinit var categoryMetadata: List<CategoryMetadata>

    /**
     * Each call fetches the next page; pageIndex starts at 0 and is bumped once the request
     * answers, so the first call asks for page 1.
     */
    fun explore(sortType: String, metadatas: String) {
        execute {
            // Metadata is set up only on the first call; later pages reuse the same
            // categoryMetadata and skip re-posting it.
            if (!metadataLoaded) {
                categoryMetadata = XimalayaApi.getMetadatas2().orEmpty()
                CategoryMetadata.defaultData(categoryMetadata)
                CategoryMetadata.initOriginChoseState(categoryMetadata, metadatas)
                metadataLiveData.postValue(categoryMetadata)
                metadataLoaded = true
            }
            // The index advances only after the request answers, so a retry asks for the failed
            // page again.
            val model =
                repository.getChannelAlbumsPaged(sortType, metadatas, categoryId, pageIndex + 1)
            pageIndex++
            model.toString()
            val albums = model.albums?.list
            // A null album list inserts nothing and posts an empty page, which the list shows as
            // its end.
            if (albums != null) {
                val tempBooks = mutableListOf<SearchBook>()
                albums.forEach {
                    val albumTrackUrl = XimalayaApi.getAlbumTrackUrl(it.albumId.toString())

                    val searchBook = it.toSearchBook().also { book ->
                        book.bookUrl = albumTrackUrl
                    }
                    tempBooks.add(searchBook)
                    // bookSource must be assigned before explore runs; reading it uninitialised
                    // throws, which the onError handler then reports.
                    searchBook.originName = bookSource.bookSourceName
                    searchBook.originOrder = bookSource.customOrder
                    searchBook.origin = bookSource.bookSourceUrl
                    // Counts above 10000 are shown in units of ten thousand, e.g. 123456 becomes
                    // 12万; counts at or below 10000 stay as they are.
                    var dd = it.playsCounts.toLong()
                    var unit = ""
                    if (dd > 10000) {
                        dd /= 10000
                        unit = "万"
                    }
                    val subTitle =
                        ChineseConverter.convert(dd.toString() + unit) + "播放" + " ・ " + it.tracks + " 集" + if (searchBook.isOver == "1") {
                            " ・ " + "完结"
                        } else {
                            " ・ " + "连载"
                        }
                    searchBook.putVariable("subTitle", subTitle)
                    searchBook.putVariable("tracks", it.tracks)
                    searchBook.putVariable("playCount", dd.toString() + unit)
                    searchBook.putVariable("albumId", it.albumId.toString())
                    // Source value "2" maps to "1" here; isOver on this book was read before
                    // this variable was set.
                    searchBook.putVariable("isOver", if (it.isFinished == "2") "1" else "0")
                }
                // Each page's books are inserted into the database before the list is posted to
                // observers.
                appDb.searchBookDao.insert(*tempBooks.toTypedArray())
                books.postValue(tempBooks)
            } else {
                books.postValue(emptyList())
            }

        }.onError {
            errorMessage.postValue(it.localizedMessage)
            // Any failure in the block, including the page request, is reported under this fixed
            // request address.
            Analytics.sendEvent(
                "net_response_error", hashMapOf<String, Any?>(
                    "url" to "https://mobile.ximalaya.com/discovery-category/channel/albums/ts-1733797797076?device=android&pageSize=20&version=9.1.3",
                    "msg" to it.message
                )
            )
        }
    }
}
