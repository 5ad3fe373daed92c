/*
 * Builds the bookstore tab list when the network is available: a tab coded "5" comes first only if
 * XimalayaApi.getMetadatas2() returns non-null, followed by four fixed tabs coded "0" to "3".
 * Offline, no tabs are posted and loadingStatus is set to false.
 */
package io.legado.app.ui.main.bookstore

import app.remote.api.XimalayaApi
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.utils.NetworkUtils

class BookstoreTabInitCoroutine(private val viewModel: BookstoreTabViewModel) {
    suspend operator fun invoke() {
        if (NetworkUtils.isAvailable(viewModel.context)) {
            val list = arrayListOf<BookStoreMode>()
            if (XimalayaApi.getMetadatas2() != null){
                list.add(BookStoreMode("听小说", "5"))
            }
            val tuijian = BookStoreMode("推荐", "0")
            val nansheng = BookStoreMode("男生", "1")
            val nvsheng = BookStoreMode("女生", "2")
            val tushu = BookStoreMode("图书", "3")

            list.add(tuijian)
            list.add(nansheng)
            list.add(nvsheng)
            list.add(tushu)
            viewModel.bookStoreModes.postValue(list)
        } else {
            viewModel.loadingStatus.postValue(false)
        }
    }
}
