/*
 * Fills the clear-history confirmation dialog with a message, an OK button that runs
 * ClearHistoryConfirm for the same activity, and a plain cancel button.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.DialogInterface
import io.legado.app.lib.dialogs.AlertBuilder
import io.legado.app.R

class ClearHistoryAlert(private val activity: QMSearchActivity) :
    Function1<AlertBuilder<DialogInterface>, Unit> {

    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.message(R.string.sure_clear_search_history)
        alert.okButton(ClearHistoryConfirm(activity))
        alert.cancelButton()
    }
}
