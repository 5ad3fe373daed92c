/*
 * Loads one ranking list for a given rank type, category, tab and category type, and publishes the
 * result through the view model. The parameters are signed and sent with the common headers
 * through the repository. Then the rank list is posted, the books are turned into search books,
 * stored in the database and posted, and last the whole response is posted.
 */
package io.legado.app.ui.main.ranking

import app.remote.api.BookApi2
import io.legado.app.data.appDb
import io.legado.app.utils.md5

class FetchRankingItemCoroutine(
    private val listType: String,
    private val categoryId: String,
    private val tabType: String,
    private val categoryType: String,
    private val viewModel: RankingItemViewModel,
) {
    suspend fun fetch() {
        val params = linkedMapOf<String, String>(
            "rank_type" to listType,
            "category_id" to categoryId,
            "tab_type" to tabType,
            "category_type" to categoryType,
            "read_preference" to "0",
            "book_privacy" to "1"
        )
        // 签名 = md5(排序后的参数 + 密钥)
        val sign = (BookApi2.concatSortedParams(params) + "YOUR_SIGN_SECRET").md5()
        // apply changes params in place, so data and params are the same map; the sign entry is
        // added after the signature is computed, so it is sent but is not part of the signed
        // string.
        val data = params.apply {
            put("sign", sign)
        }
        val response = viewModel.repository.getLeaderboard(BookApi2.commonHeaders, data)
        // A response without data throws here, so nothing is stored or posted for that call.
        val data1 = response.data!!
        // A null or empty rank list leaves the previous rankingItems value in place.
        if (!data1.rank_list.isNullOrEmpty()) {
            viewModel.rankingItems.postValue(data1.rank_list)
        }
        // 把书籍入库
        val booksName = data1.books?.map { book ->
            val detailUrl = BookApi2.getBookDetailUrl(book.id)
            book.toSearchBook().apply {
                this.bookUrl = detailUrl
                // Without a book source, the origin fields keep the values toSearchBook gave them.
                viewModel.bookSource?.let {
                    originName = it.bookSourceName
                    originOrder = it.customOrder
                    origin = it.bookSourceUrl
                }
                putVariable("subTitle", book.sub_title)
            }
        }?: mutableListOf()
        appDb.searchBookDao.insert(*booksName.toTypedArray())
        viewModel.bookResults.postValue(booksName)
        viewModel.rankingModel.postValue(data1)
    }
}
