package io.legado.app.model

import io.legado.app.data.appDb
import io.legado.app.data.entities.HttpTTS
import io.legado.app.help.config.AppConfig

/**
 * The read-aloud engine: ttsEngine is the id of the HTTP TTS engine in use (null for the system
 * TTS); upReadAloudClass loads that engine again from the database.
 */
object ReadAloud {

    /**
     * Stored as text. putString with null removes the key, which means the system TTS.
     */
    var ttsEngine: String?
        get() = AppConfig.preferences.getString("appTtsEngine", null)
        set(value) = AppConfig.preferences.edit().putString("appTtsEngine", value).apply()

    var httpTts: HttpTTS? = null
        private set

    fun upReadAloudClass() {
        // A non-numeric id or no saved engine leaves httpTts null. The query runs on the calling
        // thread.
        httpTts = ttsEngine?.toLongOrNull()?.let { appDb.httpTTSDao.get(it) }
    }
}
