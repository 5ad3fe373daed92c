/*
 * Tests the Room database under Robolectric: book and search-book round trips through the shared
 * appDb, migration from schema 70, and the DefaultSources callback. open builds a separately named
 * database with the same two migrations and callback, so the migration and seeding tests leave
 * appDb alone.
 */
package io.legado.app.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splitties.init.appCtx
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        // Emptying books stops one test's rows from breaking another's single() or getBook.
        appDb.openHelper.writableDatabase.execSQL("delete from books") // appDb outlives each test's application
    }

    private fun open(name: String) = Room.databaseBuilder(appCtx, AppDatabase::class.java, name)
        .addMigrations(AppDatabase_AutoMigration_70_71_Impl(), Migration71To72)
        .addCallback(DefaultSources).allowMainThreadQueries().build()

    @Test
    fun bookSavedFoundUpdatedDeleted() = runBlocking {
        val book = Book(bookUrl = "u1", name = "书", author = "人", kind = "玄幻, 热血")
        // Gives the book an order below every one stored.
        book.order = appDb.bookDao.minOrder - 1
        book.addToBookShelf()
        // The comma-separated kind is split and trimmed, so "玄幻, 热血" gives 玄幻 and 热血.
        assertEquals(listOf("玄幻", "热血"), appDb.bookDao.getBook("书", "人")!!.kindList)
        book.durChapterIndex = 3
        appDb.bookDao.update(book)
        // single() also shows that the update replaced the row rather than adding one.
        assertEquals(book, appDb.bookDao.flowAll().first().single())
        book.delete()
        assertNull(appDb.bookDao.getBook("书", "人"))
    }

    @Test
    fun searchBookToBookKeepsFieldsAndVariables() {
        val searchBook = SearchBook(bookUrl = "u2", origin = "o", name = "书", author = "人", score = "9.1", originOrder = 2)
        searchBook.isOver = "1"
        searchBook.putVariable("albumId", "7")
        appDb.searchBookDao.insert(searchBook)
        val book = appDb.searchBookDao.getFirstByNameAuthor("书", "人")!!.toBook()
        // toBook carries over url, origin, score, isOver and the stored variables.
        assertEquals(listOf("u2", "o", "9.1", "1", "7"), listOf(book.bookUrl, book.origin, book.score, book.isOver, book.getVariable("albumId")))
        assertEquals(searchBook.variable, book.toSearchBook().variable)
    }

    @Test
    fun migrationsFrom70AddColumns() {
        // Opening once creates m.db at the current schema. Its new columns are then dropped and
        // the version set back to 70, so reopening runs both migrations.
        open("m.db").apply { openHelper.writableDatabase }.close()
        val added = mapOf(
            "books" to "bid syncTime inBookshelf inHistoryRecord readTime isDownloading score isOver updateTime gender category",
            "book_sources" to "bookStoreUrl ruleBookStore isOfficial isBookstoreSource enabled",
            "searchBooks" to "bid score isOver updateTime gender category"
        )
        SQLiteDatabase.openDatabase(appCtx.getDatabasePath("m.db").path, null, 0).apply {
            added.forEach { (table, columns) -> columns.split(" ").forEach { execSQL("ALTER TABLE `$table` DROP COLUMN `$it`") } }
            // The insert names only old columns, so every added column must come from the
            // migration's defaults.
            execSQL("INSERT INTO books (bookUrl, tocUrl, origin, originName, name, author, type, totalChapterNum, durChapterIndex, durChapterPos, `order`) VALUES ('u3', '', '', '', '旧书', '人', 8, 0, 0, 0, 0)")
            version = 70
            close()
        }
        val book = open("m.db").bookDao.getBook("旧书", "人")!!
        // Migrated columns take their defaults: empty bid and score, inHistoryRecord true,
        // inBookshelf false.
        assertEquals(listOf("", true, false, ""), listOf(book.bid, book.inHistoryRecord, book.inBookshelf, book.score))
    }

    @Test
    fun defaultSourcesLoadedOnce() {
        val dao = open("d.db").bookSourceDao
        val source = dao.getBookSource("https://www.books.example/")!!
        assertTrue(source.isBookstoreSource && source.bookStoreInfo!!.contains("推荐"))
        // A fresh database is seeded with exactly three sources.
        assertEquals(3, dao.all.size)
        dao.update(source.copy(bookSourceName = "改"))
        // Reopening d.db keeps the rename, so the callback does not reseed over existing rows.
        assertEquals("改", open("d.db").bookSourceDao.getBookSource(source.bookSourceUrl)!!.bookSourceName)
    }
}
