package io.legado.app.data.entities

import androidx.room.Entity

/** Reading time per device and book, in milliseconds (table `readRecord`). */
@Entity(tableName = "readRecord", primaryKeys = ["deviceId", "bookName"])
data class ReadRecord(
    var deviceId: String = "",
    var bookName: String = "",
    var readTime: Long = 0,
    var lastRead: Long = System.currentTimeMillis()
)
