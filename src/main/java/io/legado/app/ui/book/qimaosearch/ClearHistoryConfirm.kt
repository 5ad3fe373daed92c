/*
 * Runs as the OK action of the clear-history dialog and deletes every stored search keyword inside
 * the view model's execute block.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.DialogInterface
import io.legado.app.data.appDb

class ClearHistoryConfirm(private val activity: QMSearchActivity) : Function1<DialogInterface, Unit> {

    override fun invoke(it: DialogInterface) {
        activity.viewModel.execute { appDb.searchKeywordDao.deleteAll() }
    }
}
