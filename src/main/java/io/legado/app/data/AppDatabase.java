/*
 * Room database declaration for the app: version 72 with ten entity tables and one abstract getter
 * per DAO, which Room implements. The servers DAO is the exception: getServerDao builds it by hand
 * from ServerDao_Impl on the first request and then reuses it. Migrations, the creation callback
 * and opening the database are set up in the Kotlin builder for appDb.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.legado.app.data.dao.BookChapterDao;
import io.legado.app.data.dao.BookDao;
import io.legado.app.data.dao.BookSourceDao;
import io.legado.app.data.dao.CookieDao;
import io.legado.app.data.dao.DictRuleDao;
import io.legado.app.data.dao.HttpTTSDao;
import io.legado.app.data.dao.ReadRecordDao;
import io.legado.app.data.dao.SearchBookDao;
import io.legado.app.data.dao.SearchKeywordDao;
import io.legado.app.data.dao.ServerDao;
import io.legado.app.data.dao.ServerDao_Impl;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.Cookie;
import io.legado.app.data.entities.DictRule;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.data.entities.ReadRecord;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.data.entities.SearchKeyword;
import io.legado.app.data.entities.Server;

/**
 * The app's one database, opened as {@code appDb} (AppDatabase.kt). Room generates the DAOs;
 * the servers DAO and the 70 to 71 migration are the ones kept in this package (71 to 72 is in AppDatabase.kt).
 */
@Database(
        version = 72,
        exportSchema = false,
        entities = {Book.class, SearchBook.class, BookChapter.class, BookSource.class,
                SearchKeyword.class, Server.class, Cookie.class, ReadRecord.class,
                DictRule.class, HttpTTS.class}
)
public abstract class AppDatabase extends RoomDatabase {

    // Name of the database file; the appDb builder opens the database under this name.
    public static final String DATABASE_NAME = "legado.db";

    // Cached by getServerDao and null until its first call.
    private ServerDao serverDao;

    public abstract BookDao getBookDao();

    public abstract SearchBookDao getSearchBookDao();

    public abstract BookChapterDao getBookChapterDao();

    public abstract BookSourceDao getBookSourceDao();

    public abstract SearchKeywordDao getSearchKeywordDao();

    public abstract CookieDao getCookieDao();

    public abstract ReadRecordDao getReadRecordDao();

    public abstract DictRuleDao getDictRuleDao();

    public abstract HttpTTSDao getHttpTTSDao();

    @NonNull
    public synchronized ServerDao getServerDao() {
        if (serverDao == null) {
            // Built on this database object, like the DAOs Room generates.
            serverDao = new ServerDao_Impl(this);
        }
        return serverDao;
    }
}
