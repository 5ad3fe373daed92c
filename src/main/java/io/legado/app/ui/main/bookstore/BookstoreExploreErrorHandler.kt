/*
 * Logs the failure's stack trace and posts a failure message to stateData.
 */
package io.legado.app.ui.main.bookstore

class BookstoreExploreErrorHandler(private val viewModel: BookstoreViewModel) {
    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.stateData.postValue("获取数据失败！")
    }

}
