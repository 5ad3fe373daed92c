/*
 * Fetches the category model with XimalayaApi.getCategory inside BaseViewModel's execute block and
 * posts it to categoryLiveData. postValue delivers the result to the fragment's observer on the
 * main thread.
 */
package io.legado.app.ui.main.classify.tingshu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.XMLYCategoryModel
import app.remote.api.BookApi2
import app.remote.api.XimalayaApi

class TingClassifyViewModel(application: Application) : BaseViewModel(application) {

    val repository: BookApi2 = BookApi2.createApi()
    val categoryLiveData = MutableLiveData<XMLYCategoryModel>()

    fun execute() {
        execute { categoryLiveData.postValue(XimalayaApi.getCategory()) }
    }

}
