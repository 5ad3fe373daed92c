/*
 * Loads the category index for one tab type. It signs a fixed parameter set with an MD5 over the
 * sorted, concatenated parameters plus a key. It fetches the index, names it by tab type, caches
 * each item's title and id as a tag, and posts the result to categoryLiveData.
 */
package io.legado.app.ui.main.classify

import app.remote.api.BookApi2
import io.legado.app.ui.main.TagDefaults
import io.legado.app.utils.DigestUtils

internal suspend fun ClassifyViewModel.explore(tabType: String) {
    // 准备请求参数
    val params = mapOf(
        "gender" to "2",
        "tab_type" to tabType,
        "cache_ver" to "1726711203:0",
        "read_preference" to "1",
    )
    // 拼接参数并计算签名
    val response = BookApi2.concatSortedParams(params)
    val SECRET_KEY = "YOUR_SIGN_SECRET"
    val mutableParams = params.toMutableMap()
    // The sign entry is added after concatenation, so it is not part of the string it signs.
    mutableParams["sign"] = DigestUtils.md5Hex(response + SECRET_KEY)
    val apiResponse = repository.getCategoryIndex(BookApi2.commonHeaders, mutableParams)

    // Throws when the response carries no data, ending the load before anything is posted.
    val category = apiResponse.data!!
    // Only "1" gives 男生; every other tab type, including "2", gives 女生.
    when (tabType) {
        "1" -> {
            category.categoryName = "男生"
        }

        else -> {
            category.categoryName = "女生"
        }
    }
    // A null category_list or a null inner list is skipped, so no tags are cached for it.
    category.category_list?.forEach { list ->
        list.list.orEmpty().forEach { item ->
            item.let {
                TagDefaults.cacheTag(
                    "https://api-bc.wtzw.com",
                    it.title,
                    it.category_id
                )
            }
        }
    }
    categoryLiveData.postValue(category)
}
