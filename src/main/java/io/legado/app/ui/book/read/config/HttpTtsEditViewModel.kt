/*
 * Saves an edited HttpTTS record on a background task, reloads the read-aloud class when that
 * record's id is the active engine, then runs the optional success callback.
 */
package io.legado.app.ui.book.read.config

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.HttpTTS
import io.legado.app.model.ReadAloud

class HttpTtsEditViewModel(app: Application) : BaseViewModel(app) {

    var ttsId: Long? = null

    fun save(tts: HttpTTS, success: (() -> Unit)?) {
        ttsId = tts.id
        execute {
            appDb.httpTTSDao.insert(tts)
            if (ReadAloud.ttsEngine == tts.id.toString()) {
                ReadAloud.upReadAloudClass()
            }
        }.onSuccess {
            success?.invoke()
        }
    }
}
