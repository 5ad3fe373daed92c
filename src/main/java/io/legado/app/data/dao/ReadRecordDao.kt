package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ReadRecordDao {

    /** Total reading time of all books, in milliseconds. */
    @get:Query("select ifNull(sum(readTime), 0) from readRecord")
    val allTime: Long

    @Query("update readRecord set bookName = :newName where bookName = :oldName")
    fun rename(oldName: String, newName: String)
}
