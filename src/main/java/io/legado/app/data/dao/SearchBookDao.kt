/*
 * Room DAO for search results, one row per book URL, each tied to its source through origin.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import io.legado.app.data.entities.SearchBook

@Dao
interface SearchBookDao {

    /**
     * Null when no result has this URL.
     */
    @Query("select * from searchBooks where bookUrl = :bookUrl")
    fun getSearchBook(bookUrl: String): SearchBook?

    /** The results of the enabled sources for one book (change source). */
    @Query("select searchBooks.* from searchBooks join book_sources on searchBooks.origin = book_sources.bookSourceUrl where name = :name and author = :author and book_sources.enabled = 1")
    fun flowChangeSource(name: String, author: String): Flow<List<SearchBook>>

    /**
     * Clears every result that one source produced.
     */
    @Query("delete from searchBooks where origin = :origin")
    fun deleteByOrigin(origin: String)

    /**
     * When several sources list the same book, returns the one with the lowest originOrder; null
     * if there is none.
     */
    @Query("select * from searchBooks where name = :name and author = :author order by originOrder limit 1")
    fun getFirstByNameAuthor(name: String, author: String): SearchBook?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg searchBook: SearchBook)

    @Update
    fun update(vararg searchBook: SearchBook)
}
