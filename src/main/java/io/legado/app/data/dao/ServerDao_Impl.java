/*
 * Stores and reads `Server` rows in the `servers` table through Room, with one prepared statement
 * or adapter per operation, all built once in the constructor on the shared database handle. Write
 * methods run their statement inside a transaction that commits only if no exception is thrown.
 * Read methods map each cursor row into a `Server`, turning the stored `type` text back into the
 * enum. `observeAll` returns a Flow that re-runs the ordered query whenever Room reports the
 * `servers` table changed. The enum converters handle only `WEBDAV`, so any other value throws on
 * write or read.
 */
package io.legado.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ServerDao_Impl implements ServerDao {
  /**
   * Database handle shared by every adapter and statement below, and used for all transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

  private final EntityDeletionOrUpdateAdapter<Server> __deletionAdapterOfServer;

  private final EntityDeletionOrUpdateAdapter<Server> __updateAdapterOfServer;

  /**
   * Shared statements are compiled once and handed out through acquire/release, so each caller
   * must release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDefault;

  public ServerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a `Server` whose id already exists overwrites that row
    // instead of failing.
    this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `servers` (`id`,`name`,`type`,`config`,`sortNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Server entity) {
        // Bind positions 1 to 5 follow the column order in the INSERT text above, so reordering
        // one requires reordering the other.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        final String _tmp = __TYPE_CONVERTER_typeToString(entity.getType());
        statement.bindString(3, _tmp);
        // Only `config` may be stored as NULL, and it is read back as null by the read methods.
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.getSortNumber());
      }
    };
    // Deletion matches on `id` alone, so the other fields of the passed `Server` do not affect
    // which row goes.
    this.__deletionAdapterOfServer = new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `servers` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Server entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The id is bound twice, once as a SET value and once for the WHERE match; with OR REPLACE, a
    // constraint conflict during the update replaces the conflicting row.
    this.__updateAdapterOfServer = new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR REPLACE `servers` SET `id` = ?,`name` = ?,`type` = ?,`config` = ?,`sortNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Server entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        final String _tmp = __TYPE_CONVERTER_typeToString(entity.getType());
        statement.bindString(3, _tmp);
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.getSortNumber());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "delete from servers where id = ?";
        return _query;
      }
    };
    // Removes every row with a negative id: a row with id -1 is deleted, while ids 0 and up are
    // kept.
    this.__preparedStmtOfDeleteDefault = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "delete from servers where id < 0";
        return _query;
      }
    };
  }

  /**
   * The enum is stored as its name text; only `WEBDAV` maps, and any other constant throws
   * IllegalArgumentException before anything is written.
   */
  private String __TYPE_CONVERTER_typeToString(@NonNull final Server.TYPE _value) {
    switch (_value) {
      case WEBDAV: {
        return "WEBDAV";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the converter above; a stored text other than "WEBDAV" throws, which aborts the
   * whole `get`, `getAll` or Flow emission.
   */
  private Server.TYPE __TYPE_CONVERTER_stringToType(@NonNull final String _value) {
    switch (_value) {
      case "WEBDAV": {
        return Server.TYPE.WEBDAV;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Both enum conversions are done by the private methods above, so no external converter classes
   * are listed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Server... servers) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All passed servers are deleted in one transaction: if any delete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    try {
      __deletionAdapterOfServer.handleMultiple(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDefault() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefault.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDefault.release(_stmt);
    }
  }

  @Override
  public Server get(final long id) {
    final String _sql = "select * from servers where id = ?";
    // Pooled query with one argument slot, filled with the id next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // `select *` gives no fixed column order, so columns are found by name, and a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNumber");
      final Server _result;
      // Only the first matching row is read; when no row has this id the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Server.TYPE _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __TYPE_CONVERTER_stringToType(_tmp);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        _result = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Server> getAll() {
    // Rows come back in ascending `sortNumber`; SQL leaves the order of equal sort numbers
    // unspecified.
    final String _sql = "select `servers`.`id` AS `id`, `servers`.`name` AS `name`, `servers`.`type` AS `type`, `servers`.`config` AS `config`, `servers`.`sortNumber` AS `sortNumber` from servers order by sortNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The select aliases the five columns in a fixed order, so indexes 0 to 4 can be used
      // directly without a name lookup.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfConfig = 3;
      final int _cursorIndexOfSortNumber = 4;
      // List capacity is preset to the row count; an empty table yields an empty list, never null.
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Server _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Server.TYPE _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __TYPE_CONVERTER_stringToType(_tmp);
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        _item = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Server... servers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All servers go in one transaction, so a failure part way leaves none of them inserted.
      __insertionAdapterOfServer.insert(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Server>> observeAll() {
    final String _sql = "select `servers`.`id` AS `id`, `servers`.`name` AS `name`, `servers`.`type` AS `type`, `servers`.`config` AS `config`, `servers`.`sortNumber` AS `sortNumber` from servers order by sortNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time the `servers` table is invalidated; `false` means the
    // query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"servers"}, new Callable<List<Server>>() {
      @Override
      @NonNull
      public List<Server> call() throws Exception {
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfType = 2;
        final int _cursorIndexOfConfig = 3;
        final int _cursorIndexOfSortNumber = 4;
        // The query is executed again on every emission, reusing the same `_statement`, which is
        // why call() closes only the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Server _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Server.TYPE _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __TYPE_CONVERTER_stringToType(_tmp);
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpSortNumber;
            _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
            _item = new Server(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpSortNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, because it must outlive
      // every emission of the Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(final Server... servers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each server is updated by its own id within one transaction, so one failure rolls back the
      // whole batch.
      __updateAdapterOfServer.handleMultiple(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the try, so the statement is released in the finally only after it
    // has been acquired and bound.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is ignored, so deleting an id that does not exist is
        // a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
