/*
 * Room DAO for reading time per device and book name.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.ReadRecord

@Dao
interface ReadRecordDao {

    /** Total reading time of all books, in milliseconds. */
    @get:Query("select ifNull(sum(readTime), 0) from readRecord")
    val allTime: Long

    /**
     * Returns all records, the most recently read first.
     */
    @get:Query("select * from readRecord order by lastRead desc")
    val all: List<ReadRecord>

    /**
     * Null when this device has no record for the book.
     */
    @Query("select * from readRecord where deviceId = :deviceId and bookName = :bookName")
    fun getReadRecord(deviceId: String, bookName: String): ReadRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: ReadRecord)

    /**
     * Renames the book in the records of every device, so their reading times stay under the new
     * name.
     */
    @Query("update readRecord set bookName = :newName where bookName = :oldName")
    fun rename(oldName: String, newName: String)
}
