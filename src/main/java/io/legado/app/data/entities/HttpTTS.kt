package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An online read-aloud engine (table `httpTTS`). */
@Entity(tableName = "httpTTS")
data class HttpTTS(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = "",
    var contentType: String? = null,
    var header: String? = null
)
