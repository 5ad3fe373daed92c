package io.legado.app.ui.widget.text

import io.legado.app.help.config.AppConfig

/** What LanguageTextView converts its text by. */
object LanguageSettings {

    @JvmStatic
    fun languageFlag(): Boolean = ChineseConverter.isTraditional

    /** Converter mode 1 (traditional to simplified) turns texts back to simplified. */
    @JvmStatic
    fun isAlternateConversion(): Boolean = AppConfig.chineseConverterType == 1
}
