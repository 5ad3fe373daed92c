/*
 * Room DAO for server entries, listed by sortNumber.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.Server
import kotlinx.coroutines.flow.Flow

@Dao
interface ServerDao {

    /**
     * Emits the list again whenever the servers table changes.
     */
    @Query("select * from servers order by sortNumber")
    fun observeAll(): Flow<List<Server>>

    @Query("select * from servers order by sortNumber")
    fun getAll(): List<Server>

    @Query("select * from servers where id = :id")
    fun get(id: Long): Server?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg servers: Server)

    /**
     * Updates rows found by primary key; REPLACE settles a unique-key clash by dropping the other
     * row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg servers: Server)

    @Delete
    fun delete(vararg servers: Server)

    @Query("delete from servers where id = :id")
    fun delete(id: Long)

    /**
     * Removes the rows with negative ids and keeps all others.
     */
    @Query("delete from servers where id < 0")
    fun deleteDefault()
}
