package io.legado.app.constant

/** Colour theme of a screen's bars. */
enum class Theme {
    /**
     * Passed to BaseActivity as toolBarTheme; Auto is its default.
     */
    Dark, Light, Auto
}
