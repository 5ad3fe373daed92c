/*
 * Fetches one page of books for the view model's channel, stores them in the search-book table and
 * posts them to booksData, moving the first four to the today section on a first load; page
 * advances only on success.
 */
package io.legado.app.ui.main.bookstore

import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import okhttp3.RequestBody.Companion.toRequestBody

class BookstoreExploreCoroutine(private val viewModel: BookstoreViewModel) {
    suspend operator fun invoke(): Any {
        // A blank channel skips the request, posts an error state and returns Unit rather than a
        // page number.
        if (viewModel.bookChannel.isNullOrBlank()) {
            viewModel.booksData.postValue(emptyList())
            viewModel.stateData.postValue("缺少分类信息！")
            return Unit
        } else {
            var requestBody =
                "{\"bookChannel\":\"${viewModel.bookChannel}\",\"pageNum\":${viewModel.page},\"pageSize\":10}".toRequestBody()
            val response = viewModel.repository.exploreBooks(requestBody)
            val bookList = response.data.list.toMutableList()
            if (bookList.isNotEmpty()) {
                // Page 1 sets the search hint only on the tab at position 1 when searchStyle is 2,
                // otherwise position 0; later pages always set it.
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
                    // Clearing the subList view removes the four from bookList itself, so 10
                    // fetched books give 4 today and 6 listed.
                    bookList.subList(0, 4).clear()
                    viewModel.todayData.postValue(TodayDelegate.TodayResult(todayBooks))
                }
            }
            viewModel.booksData.postValue(bookList)
            return viewModel.page++
        }
    }
}
