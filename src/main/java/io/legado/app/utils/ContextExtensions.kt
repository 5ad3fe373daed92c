/*
 * Kotlin extensions for Context and Fragment used across the app. They cover reads and writes of
 * the default SharedPreferences, colour lookup, toasts callable from any thread, typed activity
 * starts, sharing, opening links and the clipboard. JvmName gives Java callers the class
 * ContextExtensions. Writes use apply, so they return at once and reach disk later. The Fragment
 * variants call requireContext, so they throw when the fragment is not attached.
 */
@file:JvmName("ContextExtensions")

package io.legado.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import android.preference.PreferenceManager

/**
 * Every preference helper below reads and writes this one default file.
 */
val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) =
    defaultSharedPreferences.getBoolean(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean = false) =
    defaultSharedPreferences.edit().putBoolean(key, value).apply()

/**
 * This is the same as getPrefBoolean, and both names reach the same key.
 */
fun Context.getBoolean(key: String, defValue: Boolean = false) = getPrefBoolean(key, defValue)

fun Context.putBoolean(key: String, value: Boolean) = putPrefBoolean(key, value)

fun Context.getPrefInt(key: String, defValue: Int = 0) = defaultSharedPreferences.getInt(key, defValue)

/** Value first, then key: the order every caller writes. */
fun Context.putPrefInt(value: Int, key: String) =
    defaultSharedPreferences.edit().putInt(key, value).apply()

fun Context.getPrefLong(key: String, defValue: Long = 0L) = defaultSharedPreferences.getLong(key, defValue)

fun Context.putPrefLong(key: String, value: Long) =
    defaultSharedPreferences.edit().putLong(key, value).apply()

/**
 * Returns null when the key is absent and no default is given.
 */
fun Context.getPrefString(key: String, defValue: String? = null) =
    defaultSharedPreferences.getString(key, defValue)

fun Context.putPrefString(key: String, value: String?) =
    defaultSharedPreferences.edit().putString(key, value).apply()

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getCompatColor(@ColorRes id: Int): Int = requireContext().getCompatColor(id)

fun Context.color(@ColorRes id: Int): Int = getCompatColor(id)

private fun Context.toastOnUi(message: CharSequence?, duration: Int) {
    val show = { Toast.makeText(this, message, duration).show() }
    // Toasts need the main looper, so off it the toast is posted through a new main-thread
    // Handler.
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

fun Context.toastOnUi(message: CharSequence?) = toastOnUi(message, Toast.LENGTH_SHORT)

fun Context.toastOnUi(@StringRes message: Int) = toastOnUi(getString(message))

fun Context.longToastOnUi(message: CharSequence?) = toastOnUi(message, Toast.LENGTH_LONG)

fun Context.longToastOnUi(@StringRes message: Int) = longToastOnUi(getString(message))

fun Fragment.toastOnUi(message: CharSequence?) = requireContext().toastOnUi(message)

/**
 * reified lets A::class be read at run time, and configIntent adds extras or flags before the
 * start.
 */
inline fun <reified A> Context.startActivity(configIntent: Intent.() -> Unit = {}) {
    val intent = Intent(this, A::class.java)
    intent.configIntent()
    startActivity(intent)
}

inline fun <reified A> Fragment.startActivity(configIntent: Intent.() -> Unit = {}) =
    requireContext().startActivity<A>(configIntent)

fun Context.share(text: String, title: String = "分享") {
    val intent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType("text/plain")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // NEW_TASK on both intents lets a non-activity context start the chooser.
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Failures such as ActivityNotFoundException, when no app handles the url, are caught and
    // shown as a toast.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        toastOnUi(e.localizedMessage ?: "open url error")
    }
}

fun Context.sendToClip(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is null, and any earlier clip is replaced.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
