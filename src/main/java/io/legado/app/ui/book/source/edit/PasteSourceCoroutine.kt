/*
 * Reads the first clipboard item as text and parses it in a background task through pasteFromText.
 * A blank or missing clipboard throws to the caller at once, while parse failures go to
 * pasteSourceErrorCoroutine.
 */
package io.legado.app.ui.book.source.edit

import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException
import android.content.ClipboardManager

/**
 * 从剪贴板接收书源
 */
internal fun BookSourceEditViewModel.pasteSourceCoroutine(onSuccess: (BookSource) -> Unit) {
    val text = context.getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString()
    if (text.isNullOrBlank()) {
        throw NoStackTraceException("剪贴板为空")
    }
    execute {
        pasteFromText(text)
    }.onSuccess {
        onSuccess(it)
    }.onError {
        pasteSourceErrorCoroutine(it)
    }
}
