package io.legado.app.ui.book.import_.local

/** The local import screen, as its dialog listeners and the title-bar action name it. */
typealias ImportBookActivity = ImportLocalActivity
