package io.legado.app.data.entities

import androidx.room.Entity

/** One chapter (or audio track) of a book (table `chapters`). */
@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var isVolume: Boolean = false,
    var bookUrl: String = "",
    var index: Int = 0,
    var isVip: Boolean = false,
    var isPay: Boolean = false,
    var tag: String? = null,
    var variable: String? = null
)
