package io.legado.app.ui.book.import_.local

import io.legado.app.utils.toastOnUi

/** After the selected files went on the bookshelf: says how many and clears the selection. */
class RecognizeCallback(private val fragment: SmartRecognitionFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.adapter.selectedItems.clear()
        fragment.adapter.refresh()
        fragment.updateAddButton()
        fragment.context?.toastOnUi("已加入书架($count)")
    }
}
