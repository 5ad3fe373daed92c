package io.legado.app.ui.book.source.edit

import toast.ToastHelper

/**
 * 从剪贴板接收书源异常
 */
internal fun BookSourceEditViewModel.pasteSourceErrorCoroutine(e: Throwable) {
    // Falls back to a fixed text when the throwable carries no localized message, so a toast is
    // always shown.
    ToastHelper.showToast(context, e.localizedMessage ?: "Error")
}
