package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A search the user made (table `search_keywords`). */
@Entity(tableName = "search_keywords", indices = [Index(value = ["word"], unique = true)])
data class SearchKeyword(
    @PrimaryKey
    var word: String = "",
    var usage: Int = 1,
    var lastUseTime: Long = System.currentTimeMillis()
)
