/*
 * Fetches one page of up to twenty books for the view model's tagId at its current pageIndex and
 * marks each one as the yellow type. It then advances pageIndex, stores the books through the
 * search-book DAO and posts the same list to results.
 */
package io.legado.app.ui.book.yellow

import app.remote.api.ApiResponse
import io.legado.app.data.appDb
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 发现书籍的异步函数
 * 从远程API获取图书列表数据，并将其存储到本地数据库中
 */
suspend fun YellowResultViewModel.explore() {
    // 构建请求体，包含标签ID、页码和页面大小参数
    val requestBody = "{\"tagId\":\"$tagId\",\"pageNum\":${pageIndex},\"pageSize\":20}".toRequestBody()
    
    // 发起API请求并获取响应数据
    val list = ( repository.queryTagBooks(requestBody) as ApiResponse.Failure).data.list.toMutableList()
    
    // 遍历每本书并添加变量标识书籍类型为黄色
    for (book in list) {
        // This uses the same key and value that YellowTagManager.loadTagBooks writes, so books
        // from both loading paths carry the same marker.
        book.putVariable(YellowTagManager.bookTypeKey, YellowTagManager.yellowTypeValue)
    }
    
    // 增加页码索引
    pageIndex++
    
    // 获取本地数据库的搜索书籍DAO
    val searchBookDao = appDb.searchBookDao
    
    // 将从API获取的书籍列表批量插入到本地数据库中
    searchBookDao.insert(*list.toTypedArray())
    
    // 发布结果到LiveData，供观察者使用
    results.postValue(list)
}
