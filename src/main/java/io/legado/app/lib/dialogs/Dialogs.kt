/*
 * Shortcuts that fill an AlertBuilder and show it at once, returning the shown dialog; the
 * resource and Fragment versions turn their input into text or a Context and call the text
 * version.
 */
package io.legado.app.lib.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Context.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertDialog = AlertBuilder<DialogInterface>(this).apply {
    // Runs before init, so init may still replace the title or message.
    title?.let { this.title = it }
    message?.let { this.message = it }
    init?.invoke(this)
}.show()

/**
 * A null resource leaves that part unset.
 */
fun Context.alert(
    titleResource: Int? = null,
    messageResource: Int? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertDialog = alert(titleResource?.let { getString(it) }, messageResource?.let { getString(it) }, init)

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
) = requireContext().alert(title, message, init)

fun Context.selector(items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit): AlertDialog =
    AlertBuilder<DialogInterface>(this).apply { items(items, onClick) }.show()

fun Context.selector(title: CharSequence, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit): AlertDialog =
    AlertBuilder<DialogInterface>(this).apply {
        this.title = title
        items(items, onClick)
    }.show()
