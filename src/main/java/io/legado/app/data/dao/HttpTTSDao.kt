/*
 * Room DAO for HTTP text-to-speech engines, stored by id.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.HttpTTS

@Dao
interface HttpTTSDao {

    /**
     * Replaces the engine with the same primary key; get returns null for an unknown id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg httpTTS: HttpTTS)

    @Query("select * from httpTTS where id = :id")
    fun get(id: Long): HttpTTS?
}
