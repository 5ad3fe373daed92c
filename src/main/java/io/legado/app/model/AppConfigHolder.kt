package io.legado.app.model

/** State shared by the reader's screens. */
object AppConfigHolder {
    /** Whether read-aloud is on; its off button clears it. */
    var aloudEnabled = false
}
