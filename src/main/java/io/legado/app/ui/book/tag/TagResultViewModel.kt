/*
 * Fetches one page of category listings from a remote API on each explore call. It turns the books
 * into SearchBook records tagged with the current book source, saves them to the database and
 * posts them to LiveData. Callers set the filter fields and pageIndex as shared state. bookSource
 * must be assigned before explore runs, or the lateinit read throws. Each call advances pageIndex
 * before the request, so the first call asks for page 1.
 */
package io.legado.app.ui.book.tag

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.ApiResponse
import app.remote.api.BookApi2
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagResultModel
import io.legado.app.data.appDb
import io.legado.app.utils.DigestUtils

class TagResultViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The last page requested; 0 means nothing has been fetched yet.
     */
    var pageIndex = 0
    lateinit var bookSource: BookSource
    val searchBooksLiveData = MutableLiveData<List<SearchBook>>()

    val tagResultLiveData = MutableLiveData<TagResultModel>()
    /**
     * When false, the raw result is not posted, but the converted book list still is.
     */
    var shouldPostResult = true
    private val webApi = BookApi2.Companion.createApi()

    var categoryId = "559"
    var overFilter = "-99"
    var sortFilter = "-99"
    var wordsFilter = "-99"
    var tagIds = ""


    fun explore(filterType: String?, filterValue: String?) {
        execute {
            val params =
                linkedMapOf<String, String>(
                    "gender" to "2",
                    "category_id" to categoryId,
                    "need_filters" to "1",
                    "page" to pageIndex.toString(),
                    "book_preference" to "1",
                    "book_privacy" to "1",
                    "need_supplement" to "0",
                    "read_preference" to "2",
                    "category_type" to "2",
                    "from" to "4",
                    "over" to overFilter,
                    "words" to wordsFilter,
                    "sort" to sortFilter
                )
            if (tagIds.isNotBlank()) {
                params["tag_ids"] = tagIds
            }
            // A caller pair is added only when both parts are non-blank. It overwrites a default
            // key of the same name, such as sort.
            if (!filterType.isNullOrBlank() && !filterValue.isNullOrBlank()) {
                val property = filterType
                val propertyValue = filterValue
                params[property] = propertyValue
            }
            // This replaces the page entry set above: with pageIndex 0, the request carries page 1
            // and pageIndex becomes 1.
            val new_page = pageIndex + 1
            pageIndex = new_page
            params["page"] = new_page.toString()

            // the request is signed with a digest of the sorted parameters plus a secret
            val body: String = BookApi2.Companion.concatSortedParams(params)
            // sign is inserted after the body is built, so it is not part of what gets digested.
            params["sign"] = DigestUtils.md5Hex(
                body + "SIGN_SECRET_PLACEHOLDER"
            )

            val reponse: ApiResponse<TagResultModel> =
                webApi.getCategoryList(
                    BookApi2.commonHeaders,
                    params
                )
            val filteredResult = (reponse as ApiResponse.Success).data!!
            if (shouldPostResult) {
                tagResultLiveData.postValue(filteredResult)
            }
            val bookList = filteredResult.books

            val searchBookList = ArrayList<SearchBook>()
            for (item in bookList) {
                val url: String = BookApi2.Companion.getBookDetailUrl(item.id)
                val searchBook: SearchBook = item.toSearchBook()
                searchBook.bookUrl = url
                searchBookList.add(searchBook)
                // These fields are set after the add, but the list holds the same object, so they
                // still apply.
                searchBook.originName = bookSource.bookSourceName
                searchBook.originOrder = bookSource.customOrder
                searchBook.origin = bookSource.bookSourceUrl


                searchBook.putVariable("subTitle", item.sub_title)
            }

            // The batch is written to the database before the list is posted to observers.
            appDb.searchBookDao.insert(*searchBookList.toTypedArray())
            searchBooksLiveData.postValue(searchBookList)
        }
    }
}
