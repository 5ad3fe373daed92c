/*
 * Logs the stack trace and posts a failure message to stateData.
 */
package io.legado.app.ui.main.bookstore

class RecommendExploreErrorHandler(private val viewModel: RecommendViewModel) {
    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.stateData.postValue("获取数据失败！")
    }

}
