/*
 * When told the content has expired, shows a converted toast and closes the activity; false does
 * nothing.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.toastOnUi

class ContentExpiredCallback(private val activity: AudioBookInfoActivity) : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        if (expired) {
            activity.toastOnUi(ChineseConverter.convert("内容已失效！"))
            activity.finish()
        }
    }
}
