/*
 * Room DAO for book sources, each looked up by its source URL, and listed in customOrder order.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.BookSource

@Dao
interface BookSourceDao {

    @Query("select * from book_sources where bookSourceUrl = :key")
    fun getBookSource(key: String): BookSource?

    @get:Query("select * from book_sources order by customOrder")
    val all: List<BookSource>

    /**
     * Returns 0 on an empty table; with customOrder values 3, 5 and 9, minOrder is 3 and maxOrder
     * is 9.
     */
    @get:Query("select ifNull(min(customOrder), 0) from book_sources")
    val minOrder: Int

    @get:Query("select ifNull(max(customOrder), 0) from book_sources")
    val maxOrder: Int

    @Delete
    fun delete(vararg bookSource: BookSource)

    /**
     * With REPLACE, inserting a source that already exists overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    @Update
    fun update(vararg bookSource: BookSource)
}
