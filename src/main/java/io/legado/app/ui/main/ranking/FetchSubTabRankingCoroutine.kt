/*
 * Requests the hot list for one tab type, with category and category type both fixed to 0. It
 * signs the parameters the same way as the item fetch and posts the response to the view model's
 * ranking LiveData.
 */
package io.legado.app.ui.main.ranking

import app.remote.api.BookApi2
import io.legado.app.utils.LogUtils
import io.legado.app.utils.md5

class FetchSubTabRankingCoroutine(
    private val tabType: String,
    private val viewModel: RankingSubTabViewModel,
) {
    suspend fun fetch() {
        val params = linkedMapOf<String, String>(
            "rank_type" to "hot_list",
            "category_id" to "0",
            "tab_type" to tabType,
            "category_type" to "0",
            "read_preference" to "0",
            "book_privacy" to "1"
        )
        // 签名 = md5(排序后的参数 + 密钥)
        val sign = (BookApi2.concatSortedParams(params) + "YOUR_SIGN_SECRET").md5()
        // The sign entry goes into the same map after signing, so it is sent but not signed.
        val data = params.apply {
            put("sign", sign)
        }
        val response = viewModel.repository.getLeaderboard(BookApi2.commonHeaders, data)
        // Null data throws here, so ranking is not posted and the exception leaves fetch.
        val data1 = response.data!!
        LogUtils.d("QimaoApiService geRanking 请求成功", data1.toString())
        viewModel.ranking.postValue(data1)

    }
}
