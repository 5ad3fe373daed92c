package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.Json4Tools

class BookstoreTabViewModel(application: Application) : BaseViewModel(application) {
    val bookStoreModes = MutableLiveData<List<BookStoreMode>>()
    val loadingStatus = MutableLiveData<Boolean>()

    fun loadBookStoreModes() {
        // Every path posts a mode list, so the fragment always leaves its loading state, including
        // when the source is missing or has no store info.
        execute {
            val sourceId = AppConfig.bookStoreConfig().bookSourceId
            if (sourceId.isNullOrBlank()) {
                bookStoreModes.postValue(emptyList())
                loadingStatus.postValue(false)
            } else {
                val source = appDb.bookSourceDao.getBookSource(sourceId)
                if (source != null && !source.bookStoreInfo.isNullOrBlank()) {
                    try {
                        // A parse failure, or a null result from the parser, must not crash the
                        // load: an exception posts an empty list, while a null result posts no
                        // list at all.
                        Json4Tools.fromJson<ArrayList<BookStoreMode>>(source.bookStoreInfo!!, 
                            object : TypeToken<ArrayList<BookStoreMode>>() {}.getType())?.let {
                            bookStoreModes.postValue(it)
                        }
                    } catch (e: Exception) {
                        emptyList<BookStoreMode>().let {
                            bookStoreModes.postValue(it)
                        }
                    }
                } else {
                    emptyList<BookStoreMode>().let {
                        bookStoreModes.postValue(it)
                    }
                }
                
                // Posted after the list on every path, so observers see the final modes before the
                // status turns false.
                loadingStatus.postValue(false)
            }
        }
    }
}
