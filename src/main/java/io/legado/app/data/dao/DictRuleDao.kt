/*
 * Room DAO that only writes dictionary rules; a rule with the same key replaces the existing one.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import io.legado.app.data.entities.DictRule

@Dao
interface DictRuleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg dictRule: DictRule)
}
