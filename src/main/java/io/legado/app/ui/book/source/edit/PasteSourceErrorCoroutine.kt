/*
 * Toasts a paste failure's localized message, or "Error" when it has none.
 */
package io.legado.app.ui.book.source.edit

import io.legado.app.utils.toastOnUi

/**
 * 从剪贴板接收书源异常
 */
internal fun BookSourceEditViewModel.pasteSourceErrorCoroutine(e: Throwable) {
    context.toastOnUi(e.localizedMessage ?: "Error")
}
