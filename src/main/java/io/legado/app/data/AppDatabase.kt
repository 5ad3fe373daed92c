/*
 * Opens the app database once, on the first use of appDb, with the 70 to 71 and 71 to 72
 * migrations. A creation callback fills book_sources from the shipped JSON. Main-thread queries
 * are allowed, so DAO calls such as Book.save work from any thread.
 */
package io.legado.app.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONArray
import splitties.init.appCtx

val appDb: AppDatabase by lazy {
    Room.databaseBuilder(appCtx, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .addMigrations(AppDatabase_AutoMigration_70_71_Impl(), Migration71To72)
        .addCallback(DefaultSources)
        .allowMainThreadQueries()
        .build()
}

/** Version 72 adds the sources' enabled flag (change source leaves disabled sources out). */
internal object Migration71To72 : Migration(71, 72) {
    /**
     * DEFAULT 1 marks every existing source as enabled, and the NOT NULL column needs that default
     * for the rows already present.
     */
    override fun migrate(db: SupportSQLiteDatabase) =
        db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `enabled` INTEGER NOT NULL DEFAULT 1")
}

/**
 * Loads the sources the app ships (assets/defaultData/bookSources.json) when the database is
 * created, so on the first start only.
 */
internal object DefaultSources : RoomDatabase.Callback() {

    const val FILE = "defaultData/bookSources.json"

    override fun onCreate(db: SupportSQLiteDatabase) {
        // Reads the whole asset as text; a missing file or malformed JSON throws here, while the
        // database is being created.
        val sources = JSONArray(appCtx.assets.open(FILE).bufferedReader().use { it.readText() })
        for (i in 0 until sources.length()) {
            val source = sources.getJSONObject(i)
            val values = ContentValues()
            // Each JSON key becomes a column of the same name. true and false are stored as
            // booleans, any number as a long (2.9 becomes 2), and strings, nested objects and
            // arrays as their JSON text.
            source.keys().forEach { key ->
                when (val value = source.get(key)) {
                    is Boolean -> values.put(key, value)
                    is Number -> values.put(key, value.toLong())
                    else -> values.put(key, value.toString())
                }
            }
            // A row that clashes with one inserted earlier replaces it, so when the file holds
            // duplicates the last one stays.
            db.insert("book_sources", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }
}
