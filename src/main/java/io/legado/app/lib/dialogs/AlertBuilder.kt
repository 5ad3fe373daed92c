/*
 * Thin wrapper over AlertDialog.Builder: every setter and method forwards to it at once, so a
 * later call for the same slot replaces the earlier one, and build or show must come last.
 */
package io.legado.app.lib.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Builds an AppCompat alert: title, message, custom view and the buttons, each with its own action. */
class AlertBuilder<out D : DialogInterface>(val ctx: Context) {

    private val builder = AlertDialog.Builder(ctx)

    /**
     * Only remembers the last value set; the builder holds the one actually used.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }

    /**
     * Goes through the title setter, so resource and text titles replace each other.
     */
    fun title(@StringRes titleResource: Int) {
        title = ctx.getString(titleResource)
    }

    fun message(@StringRes messageResource: Int) {
        message = ctx.getString(messageResource)
    }

    /**
     * The lambda runs at once, not when the dialog shows.
     */
    fun customView(view: () -> View) {
        builder.setView(view())
    }

    fun positiveButton(@StringRes textResource: Int = android.R.string.ok, onClicked: ((DialogInterface) -> Unit)? = null) {
        // The button index is dropped; without onClicked a click only dismisses the dialog.
        builder.setPositiveButton(textResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun negativeButton(@StringRes textResource: Int = android.R.string.cancel, onClicked: ((DialogInterface) -> Unit)? = null) {
        builder.setNegativeButton(textResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun neutralButton(@StringRes textResource: Int, onClicked: ((DialogInterface) -> Unit)? = null) {
        builder.setNeutralButton(textResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun okButton(onClicked: ((DialogInterface) -> Unit)? = null) = positiveButton(android.R.string.ok, onClicked)

    fun cancelButton(onClicked: ((DialogInterface) -> Unit)? = null) = negativeButton(android.R.string.cancel, onClicked)

    fun yesButton(onClicked: ((DialogInterface) -> Unit)? = null) = positiveButton(android.R.string.yes, onClicked)

    fun noButton(onClicked: ((DialogInterface) -> Unit)? = null) = negativeButton(android.R.string.no, onClicked)

    /**
     * which is the tapped index, e.g. 1 for the second entry.
     */
    fun items(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit) {
        builder.setItems(items.toTypedArray()) { dialog, which -> onItemSelected(dialog, which) }
    }

    /**
     * build only creates the dialog; show creates and shows it.
     */
    fun build(): AlertDialog = builder.create()

    fun show(): AlertDialog = builder.show()
}
