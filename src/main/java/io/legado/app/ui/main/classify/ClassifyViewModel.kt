/*
 * Runs per-tab loading: loadCategories wraps explore(tabType) in the base execute helper, and
 * categoryLiveData holds a single ClassifyModel while repository is the remote API client.
 */
package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi2
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.ClassifyModel

class ClassifyViewModel(application: Application) : BaseViewModel(application) {

    val categoryLiveData = MutableLiveData<ClassifyModel>()
    val repository = BookApi2.createApi()

    fun loadCategories(tabType: String) {
        execute { explore(tabType) }
    }

}
