package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import io.legado.app.R

/** A small modal dialog with a spinner and a message. */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        // Back and outside touches don't close the dialog; only dismiss does.
        setCancelable(false)
    }

    fun setMessage(message: CharSequence?) {
        // The !! throws if the layout lacks tv_msg.
        findViewById<TextView>(R.id.tv_msg)!!.text = message
    }
}
