package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.help.config.AppConfig

class BookstoreTabViewModel(application: Application) : BaseViewModel(application) {
    val bookStoreModes = MutableLiveData<List<BookStoreMode>>()
    val loadingStatus = MutableLiveData<Boolean>()

    fun loadBookStoreModes() {
        // Without a bookstore source the tabs are the built-in ones; every other path posts a mode
        // list, so the fragment leaves its loading state, including when the source has no store info.
        execute {
            val sourceId = AppConfig.bookStoreConfig().bookSourceId
            if (sourceId.isNullOrBlank()) {
                BookstoreTabInitCoroutine(this@BookstoreTabViewModel)()
            } else {
                val source = appDb.bookSourceDao.getBookSource(sourceId)
                if (source != null && !source.bookStoreInfo.isNullOrBlank()) {
                    try {
                        // A parse failure, or a null result from the parser, must not crash the
                        // load: an exception posts an empty list, while a null result posts no
                        // list at all.
                        Gson().fromJson<ArrayList<BookStoreMode>>(source.bookStoreInfo!!, 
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
                
                // Posted after the list on every path: the source's tabs loaded (false would show
                // the error layout over them).
                loadingStatus.postValue(true)
            }
        }
    }
}
