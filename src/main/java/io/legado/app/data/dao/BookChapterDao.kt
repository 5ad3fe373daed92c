/*
 * Room DAO for the chapters of books; each chapter is found by its book URL and index.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookChapter

@Dao
interface BookChapterDao {

    /**
     * Returns the chapters in reading order by index, and an empty list for an unknown book.
     */
    @Query("select * from chapters where bookUrl = :bookUrl order by `index`")
    fun getChapterList(bookUrl: String): List<BookChapter>

    @Query("select * from chapters where bookUrl = :bookUrl and `index` = :index")
    fun getChapter(bookUrl: String, index: Int): BookChapter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)

    /**
     * Removes every chapter of one book, as Book.delete does.
     */
    @Query("delete from chapters where bookUrl = :bookUrl")
    fun delete(bookUrl: String)
}
