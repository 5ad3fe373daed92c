/*
 * Fetches classify data as a single page of up to 1000 entries. It wraps the category list and the
 * tag list into titled blocks, skips either one when null, and posts the blocks in that order.
 */
package io.legado.app.ui.main.classify

import app.remote.api.BookApi
import io.legado.app.data.entities.YellowBlock
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun YellowClassifyViewModel.initData() {
    val bookApi = BookApi.createApi()
    // 将 JSON 字符串转换为 RequestBody
    val requestBody = """{"pageNum":1,"pageSize":1000}""".toRequestBody()
    val response = bookApi.getClassifyList(requestBody)
    val blocks = mutableListOf<YellowBlock>()
    response.data.categoryList?.let {
        blocks.add(YellowBlock("分类", it))
    }
    response.data.tagList?.let {
        blocks.add(YellowBlock("标签", it))
    }
    // postValue can be called from any thread, so the result reaches observers on the main thread.
    this.blocks.postValue(blocks)
}
