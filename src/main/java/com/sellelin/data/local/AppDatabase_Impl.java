/*
 * Implements AppDatabase for Room. createOpenHelper wraps a RoomOpenHelper delegate for schema
 * version 7. The delegate creates test_results on a fresh file, checks on every open that the
 * existing table has the expected columns, and wires up callbacks and the invalidation tracker. It
 * also receives the identity hashes that Room compares against room_master_table. The other
 * methods supply what RoomDatabase asks for: clearing all rows, the tables to track for change
 * notification, the type-converter and auto-migration lists, and a lazily created TestResultDao.
 */
package com.sellelin.data.local;

import app.spa.data.TestResultDao;
import app.spa.data.TestResultDaoImpl;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile TestResultDao _testResultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the target. When the stored file is older, RoomOpenHelper applies the
    // migrations registered in the configuration before validating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A fresh install gets the full version 7 table directly, with _id as an autoincrementing
        // primary key and only the three later columns nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test_results` (`test_date` TEXT NOT NULL, `test_time` TEXT NOT NULL, `test_spa` TEXT NOT NULL, `test_alkalinity` TEXT NOT NULL, `test_ph` TEXT NOT NULL, `test_chlorine` TEXT NOT NULL, `test_ozonator` TEXT, `test_uv_upgrade` TEXT, `test_other_capacity` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that later opens compare with the one passed to this
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a83631a65eb1e3008c34a0f170e97b9d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `test_results`");
        // Runs each registered callback, as Room's generated code does
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(_db);
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(_db);
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up, and the tracker
        // is given this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(_db);
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so the FTS sync triggers Room maintains are removed
        // first.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of test_results and compares it with the table actually on
      // disk. A false result makes Room refuse the open and report the Expected and Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTestResults = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, type, NOT NULL flag, primary-key position and default. For
        // example, test_date is TEXT, NOT NULL, not part of the key, and has no default.
        _columnsTestResults.put("test_date", new TableInfo.Column("test_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_time", new TableInfo.Column("test_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_spa", new TableInfo.Column("test_spa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_alkalinity", new TableInfo.Column("test_alkalinity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_ph", new TableInfo.Column("test_ph", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_chlorine", new TableInfo.Column("test_chlorine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_ozonator", new TableInfo.Column("test_ozonator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_uv_upgrade", new TableInfo.Column("test_uv_upgrade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("test_other_capacity", new TableInfo.Column("test_other_capacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id is position 1 of the primary key and is not flagged NOT NULL, which matches the
        // CREATE statement, where it lacks that clause.
        _columnsTestResults.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysTestResults = new HashSet(0);
        final HashSet _indicesTestResults = new HashSet(0);
        final TableInfo _infoTestResults = new TableInfo("test_results", _columnsTestResults, _foreignKeysTestResults, _indicesTestResults);
        // Reads the columns, foreign keys and indices SQLite reports for test_results. If
        // test_ozonator were found NOT NULL, for instance, equals would fail.
        final TableInfo _existingTestResults = TableInfo.read(_db, "test_results");
        if (!_infoTestResults.equals(_existingTestResults)) {
          return new RoomOpenHelper.ValidationResult(false, "test_results(com.sellelin.model.TestResult).\n"
                  + " Expected:\n" + _infoTestResults + "\n"
                  + " Found:\n" + _existingTestResults);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a83631a65eb1e3008c34a0f170e97b9d", "7c5c3f3396923337be6f327f42f5cb88");
    // The helper opens the file named in the configuration and routes its lifecycle events to the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row of test_results, as RoomDatabase.clearAllTables requires.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. endTransaction in finally commits only if
      // setTransactionSuccessful was reached and otherwise rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `test_results`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are notified only of changes to
    // test_results.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "test_results");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the list returned by TestResultDaoImpl.getDefaultList under the DAO class.
    _typeConvertersMap.put(TestResultDao.class, TestResultDaoImpl.getDefaultList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map autoMigrationSpecs) {
    // Returns an empty list, so only the manual migrations from AppDatabase can upgrade the
    // schema.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TestResultDao testResultDao() {
    // Double-checked locking on the volatile field. The fast path skips the lock once the DAO
    // exists, and the second check inside the lock stops two threads from creating two DAOs.
    if (_testResultDao != null) {
      return _testResultDao;
    } else {
      synchronized(this) {
        if(_testResultDao == null) {
          _testResultDao = new TestResultDaoImpl(this);
        }
        return _testResultDao;
      }
    }
  }
}
