/*
 * Room DAO for the books table: live queries for the shelf and the history, single lookups, and
 * writes.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.Book
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    /**
     * The Flow emits again whenever the books table changes; it holds only shelf books, sorted by
     * their order value.
     */
    @Query("select * from books where inBookshelf = 1 order by `order`")
    fun flowAll(): Flow<List<Book>>

    /**
     * Null when no book has this URL.
     */
    @Query("select * from books where bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    @Query("select * from books where name = :name and author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("select * from books where inHistoryRecord = 1 order by readTime desc")
    fun flowHistory(): Flow<List<Book>>

    /**
     * The most recent history entry by readTime; null when the history is empty.
     */
    @Query("select * from books where inHistoryRecord = 1 order by readTime desc limit 1")
    fun getLastReadBook(): Book?

    @get:Query("select ifNull(min(`order`), 0) from books")
    val minOrder: Int

    /**
     * REPLACE overwrites the book with the same primary key, so Book.save also serves as an
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    /**
     * Deletes by primary key only; the book's chapters stay unless they are removed separately.
     */
    @Delete
    fun delete(vararg book: Book)
}
