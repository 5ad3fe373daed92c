/*
 * Room DAO for the search history words, with their last use time and usage count.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.SearchKeyword
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchKeywordDao {

    @Query("select * from search_keywords order by lastUseTime desc")
    fun flowByTime(): Flow<List<SearchKeyword>>

    /**
     * Matches substrings: the key "ab" finds "xaby". An empty key matches every word, and % or _
     * inside the key act as wildcards.
     */
    @Query("select * from search_keywords where word like '%' || :key || '%' order by usage desc")
    fun flowSearch(key: String): Flow<List<SearchKeyword>>

    /**
     * Matches the word exactly; null if it was never searched.
     */
    @Query("select * from search_keywords where word = :key")
    fun get(key: String): SearchKeyword?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keywords: SearchKeyword)

    @Delete
    fun delete(vararg keywords: SearchKeyword)

    /**
     * Empties the whole search history.
     */
    @Query("delete from search_keywords")
    fun deleteAll()
}
