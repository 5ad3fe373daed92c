package io.legado.app.ui.book.info.audio

import io.legado.app.ui.widget.text.ChineseConverter
import util.ToastUtils

class ContentExpiredCallback(private val activity: AudioBookInfoActivity) : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        // Closes the screen after the notice, so a false value leaves the screen unchanged.
        if (expired) {
            ToastUtils.show(
                activity,
                if (ChineseConverter.isEnabled) com.airbnb.lottie.parser.moshi.b.C("内容已失效！")
                else "内容已失效！"
            )
            activity.finish()
        }
    }
}
