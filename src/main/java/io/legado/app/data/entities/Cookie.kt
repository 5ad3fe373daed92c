package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The cookie kept for a host (table `cookies`). */
@Entity(tableName = "cookies")
data class Cookie(
    @PrimaryKey
    var url: String = "",
    var cookie: String = ""
)
