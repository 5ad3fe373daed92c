/*
 * Holds the category list as LiveData, which the tab fragment observes to build its tabs.
 */
package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.ClassifyModel

class ClassifyTabViewModel(application: Application) : BaseViewModel(application) {
    val categoriesLiveData = MutableLiveData<List<ClassifyModel>>()
}
