/*
 * Finishes the owning import activity whenever the dialog it listens to is cancelled.
 */
package io.legado.app.ui.book.import_.local

import android.content.DialogInterface

class FinishOnCancelListener(private val activity: ImportBookActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
