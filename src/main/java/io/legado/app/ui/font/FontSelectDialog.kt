package io.legado.app.ui.font

/** Font choice: what the font list asks of the screen that opened it. */
object FontSelectDialog {
    interface Callback {
        /**
         * getSelectedFont reports the current font. onFontSelected receives the newly chosen one.
         */
        fun getSelectedFont(): String
        fun onFontSelected(font: String)
    }
}
