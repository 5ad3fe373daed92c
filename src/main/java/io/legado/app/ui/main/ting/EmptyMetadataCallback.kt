package io.legado.app.ui.main.ting

import io.legado.app.ui.main.bookstore.XmlyManager

/**
 * A metadata callback that ignores every value it receives.
 */
object EmptyMetadataCallback : (XmlyManager.RecoMetadata) -> Unit {
    override fun invoke(p1: XmlyManager.RecoMetadata) {

    }
}
