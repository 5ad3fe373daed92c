/*
 * Fetches the yellow blocks from the remote API inside the base model's execute block. It posts
 * them to blocks, and observers receive them on the main thread.
 */
package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi2
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.YellowBlock

class YellowClassifyViewModel(application: Application) : BaseViewModel(application) {
    val blocks = MutableLiveData<List<YellowBlock>>()
    val config = BookApi2.createApi()

    fun load() {
        execute {
            blocks.postValue(config.getYellowBlocks())
        }
    }

}
