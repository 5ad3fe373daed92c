package io.legado.app.model

import io.legado.app.data.entities.Book

/** State shared by the reader's screens. */
object AppConfigHolder {
    /** Whether read-aloud is on; its off button clears it. */
    var aloudEnabled = false

    /** The book being read or listened to now; a saved copy of it replaces it. */
    var curBook: Book? = null
}
