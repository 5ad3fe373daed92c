/*
 * Room migration from schema 70 to 71 that only adds columns to books, book_sources and
 * searchBooks. Each statement adds one column, and existing rows take its DEFAULT value.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_70_71_Impl extends Migration {
    public AppDatabase_AutoMigration_70_71_Impl() {
        super(70, 71);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // SQLite refuses to add a NOT NULL column without a non-null default, so existing rows
        // receive an empty string here.
        db.execSQL("ALTER TABLE `books` ADD COLUMN `bid` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `syncTime` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `inBookshelf` INTEGER NOT NULL DEFAULT 0");
        // Unlike the other flags, which default to 0, existing books start with this one set to 1.
        db.execSQL("ALTER TABLE `books` ADD COLUMN `inHistoryRecord` INTEGER NOT NULL DEFAULT 1");

        db.execSQL("ALTER TABLE `books` ADD COLUMN `readTime` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `isDownloading` INTEGER NOT NULL DEFAULT 0");
        // This column is nullable, yet existing rows get an empty string rather than null.
        db.execSQL("ALTER TABLE `books` ADD COLUMN `score` TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `isOver` TEXT DEFAULT NULL");

        db.execSQL("ALTER TABLE `books` ADD COLUMN `updateTime` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `gender` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `books` ADD COLUMN `category` TEXT DEFAULT NULL");
        // The book_sources columns follow, and the two integer flags need their NOT NULL default
        // of 0.
        db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `bookStoreUrl` TEXT DEFAULT NULL");

        db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `ruleBookStore` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `isOfficial` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `isBookstoreSource` INTEGER NOT NULL DEFAULT 0");
        // searchBooks receives bid, score, isOver, updateTime, gender and category with the same
        // definitions used for books.
        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `bid` TEXT NOT NULL DEFAULT ''");

        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `score` TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `isOver` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `updateTime` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `gender` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `searchBooks` ADD COLUMN `category` TEXT DEFAULT NULL");
    }
}
