package io.legado.app.ui.widget.text

import android.icu.text.Transliterator
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.postEvent

/**
 * The app's own text in simplified or traditional script (the guide's and the mine page's choice).
 * Setting it posts "change_language", which the screens observe to re-apply their titles.
 */
object ChineseConverter {

    private val s2t by lazy { Transliterator.getInstance("Hans-Hant") }
    private val t2s by lazy { Transliterator.getInstance("Hant-Hans") }

    var isTraditional: Boolean
        get() = AppConfig.preferences.getBoolean("isTraditional", false)
        @JvmName("setTraditionalFlag")
        set(value) {
            AppConfig.preferences.edit().putBoolean("isTraditional", value).apply()
            postEvent("change_language", value)
        }

    fun setTraditional(traditional: Boolean) {
        isTraditional = traditional
    }

    fun isSimplified() = !isTraditional

    /** The text in the chosen script: simplified text turned traditional when that is chosen. */
    @JvmStatic
    fun convert(text: String): String = if (isTraditional) s2t.transliterate(text) else text

    @JvmStatic
    fun toSimplified(text: String): String = t2s.transliterate(text)
}
