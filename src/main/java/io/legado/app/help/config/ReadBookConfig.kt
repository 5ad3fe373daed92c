package io.legado.app.help.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The reader's look: text size, font, page animation, brightness and the chosen preset style
 * (background and text colour). Changes are kept in memory and written to preferences by save().
 */
object ReadBookConfig {

    class Config(val name: String, val bgColor: String, val textColor: String) {
        fun curBgDrawable(width: Int, height: Int): Drawable = ColorDrawable(Color.parseColor(bgColor))
        /**
         * parseColor takes #AARRGGBB here and throws IllegalArgumentException on a malformed
         * string.
         */
        fun curTextColor(): Int = Color.parseColor(textColor)
    }

    val configList = listOf(
        Config("默认", "#FFF5F1E8", "#FF333333"),
        Config("护眼", "#FFCCE8CF", "#FF2B3A2C"),
        Config("羊皮纸", "#FFEBDDC0", "#FF4A3A26"),
        Config("粉色", "#FFF9E1E4", "#FF4D2E33"),
        Config("night", "#FF1C1C1E", "#FF8A8A8A")
    )

    /**
     * Index 4 with the list above; indexOfFirst would give -1 if no entry were named night.
     */
    val darkModeIndex = configList.indexOfFirst { it.name == "night" }

    private val prefs get() = AppConfig.preferences

    /**
     * Clamped on load: a stored 7 becomes 4, so config stays in range. Later assignments are not
     * clamped.
     */
    var styleSelect: Int = prefs.getInt("readStyleSelect", 0).coerceIn(configList.indices)
    var textSize: Int = prefs.getInt("readTextSize", 20)
    var textFont: String = prefs.getString("readTextFont", null) ?: ""
    var pageAnim: Int = prefs.getInt("readPageAnim", 0)
    /** Screen brightness 0..100; negative follows the system. */
    var brightness: Int = prefs.getInt("readBrightness", -1)

    val config: Config get() = configList[styleSelect]

    /**
     * Null until upBg() runs.
     */
    var bg: Drawable? = null
        private set

    fun upBg(width: Int, height: Int) {
        bg = config.curBgDrawable(width, height)
    }

    fun save() {
        prefs.edit().putInt("readStyleSelect", styleSelect).putInt("readTextSize", textSize)
            .putString("readTextFont", textFont).putInt("readPageAnim", pageAnim)
            .putInt("readBrightness", brightness).apply()
    }
}
