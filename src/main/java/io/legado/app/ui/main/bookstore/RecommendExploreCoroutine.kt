/*
 * Loads one page of recommended books, registering the device first when no session cookie is
 * found in memory or in the cookie table, then stores, sets the search hint, splits off today's
 * books and posts the rest as the channel explore does.
 */
package io.legado.app.ui.main.bookstore

import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.appDb
import io.legado.app.help.CacheManager
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.utils.DeviceIdHelper
import io.legado.app.utils.UrlUtils
import okhttp3.RequestBody.Companion.toRequestBody

class RecommendExploreCoroutine(private val viewModel: RecommendViewModel) {
    suspend operator fun invoke(): Int {
        val originx = UrlUtils.getHost("http://203.0.113.10:8080")
        val obj = CacheManager.getFromMemory(originx + "_cookie")
        // A cached value that is not a String counts as missing and falls back to the stored
        // cookie.
        var cookiex = if (obj is String) obj else null
        if (cookiex == null) {
            cookiex = appDb.cookieDao.get(originx)?.cookie
        }
        // Register the device when no session cookie is stored
        if (cookiex.isNullOrBlank()) {
            DeviceIdHelper(viewModel.context)
            // The device id is sent as the Int hash of its string form.
            viewModel.repository.register(DeviceIdHelper.deviceId.toString().hashCode())
        }
        val requestBody = "{\"pageNum\":${viewModel.page},\"pageSize\":10}".toRequestBody()
        val response = viewModel.repository.recommendBooks(requestBody)
        val bookList = response.data.list.toMutableList()
        if (bookList.isNotEmpty()) {
            if (viewModel.page == 1) {
                if (AppConfig.searchStyle == 2) {
                    if (viewModel.position == 1) {
                        LiveEventBus.get("search_hint")
                            .post(bookList[0].name)
                    }
                } else {
                    if (viewModel.position == 0) {
                        LiveEventBus.get("search_hint")
                            .post(bookList[0].name)
                    }
                }
            } else {
                LiveEventBus.get("search_hint").post(bookList[0].name)
            }
        }
        appDb.searchBookDao.insert(*bookList.toTypedArray())
        if (viewModel.firstLoad) {
            if (bookList.size >= 4) {
                val todayBooks = bookList.subList(0, 4).toList()
                // Only a first load with at least four books moves them; fewer leaves all of them
                // in booksData.
                bookList.subList(0, 4).clear()
                viewModel.todayData.postValue(TodayDelegate.TodayResult(todayBooks))
            }
        }
        viewModel.booksData.postValue(bookList)
        // Post-increment returns the loaded page, e.g. 1, while page becomes 2 for the next call.
        return viewModel.page++
    }
}
