/*
 * Room DAO that stores cookies per URL.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.Cookie

@Dao
interface CookieDao {

    /**
     * Matches the URL exactly and returns null when nothing is stored; insert replaces an existing
     * entry.
     */
    @Query("select * from cookies where url = :url")
    fun get(url: String): Cookie?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cookie: Cookie)
}
