/*
 * Moves a search result's book source to the front by giving it an order below every stored
 * source, then saves both the source and the search result.
 */
package io.legado.app.ui.book.changesource

import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook

suspend fun ChangeBookSourceViewModel.topSourceAction(
    searchBook: SearchBook
) {
    // 获取当前书源信息
    val bookSource = appDb.bookSourceDao.getBookSource(searchBook.origin)

    // 如果书源存在，执行以下操作
    bookSource?.let {
        // 将当前书源的 customOrder 设为最小，以确保它处于最高优先级
        it.customOrder = appDb.bookSourceDao.minOrder - 1
        // With minOrder at 3, the source gets 2 and the search result mirrors it, so sorting by
        // originOrder puts it first as well.
        searchBook.originOrder = it.customOrder

        // 更新数据库中的书源和 searchBook
        appDb.bookSourceDao.update(it) // 更新书源
        appDb.searchBookDao.update(searchBook) // 更新 searchBook
    }

    // 调用回调以通知更新界面
    callback?.onFinish()
}
