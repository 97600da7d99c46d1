/*
 * Stores, removes and reads back TestResult rows in the test_results table through Room. The
 * constructor builds one insertion adapter and one deletion adapter over the given database.
 * insert and delete each run their adapter inside a transaction of their own, and getAll maps
 * every row of a plain select back into TestResult objects. A new column must be added in three
 * places: the insert column list, a matching bind index, and a column lookup plus read in getAll.
 */
package app.spa.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.TestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TestResultDaoImpl implements TestResultDao {
    /**
     * Deletes by the _id key alone, so every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfTestResult;
    private final EntityInsertionAdapter __insertAdapterOfTestResult;
    private final RoomDatabase __db;

    public TestResultDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders are filled by position, so bind index n must carry the n-th column named in
        // createQuery. For example, index 5 is test_ph and index 10 is _id.
        this.__insertAdapterOfTestResult = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an error instead
                // of replacing or skipping the row.
                return "INSERT OR ABORT INTO `test_results` (`test_date`,`test_time`,`test_spa`,`test_alkalinity`,`test_ph`,`test_chlorine`,`test_ozonator`,`test_uv_upgrade`,`test_other_capacity`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Bridges the untyped adapter call to the typed bind. An entity that is not a
                // TestResult fails here with a ClassCastException.
                bind(statement, (TestResult) entity);
            }

            public void bind(SupportSQLiteStatement statement, TestResult testResult) {
                // Each null text field is stored as SQL NULL rather than an empty string, and
                // getAll turns NULL back into null.
                if (testResult.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, testResult.getDate());
                }
                if (testResult.getTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, testResult.getTime());
                }
                if (testResult.getSpa() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, testResult.getSpa());
                }
                if (testResult.getAlkalinity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, testResult.getAlkalinity());
                }
                if (testResult.getPh() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, testResult.getPh());
                }
                if (testResult.getChlorine() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, testResult.getChlorine());
                }
                if (testResult.getOzonator() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, testResult.getOzonator());
                }
                if (testResult.getUvUpgrade() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, testResult.getUvUpgrade());
                }
                if (testResult.getOtherCapacity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, testResult.getOtherCapacity());
                }
                if (testResult.getId() == null) {
                    statement.bindNull(10);
                } else {
                    // The Integer id is unboxed and widened to long for bindLong.
                    statement.bindLong(10, testResult.getId().intValue());
                }
            }
        };
        this.__deleteAdapterOfTestResult = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `test_results` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (TestResult) entity);
            }

            public void bind(SupportSQLiteStatement statement, TestResult testResult) {
                // A null id binds NULL, and `_id = NULL` is never true in SQL, so such a call
                // deletes no row.
                if (testResult.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, testResult.getId().intValue());
                }
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List getDefaultList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(TestResult result) {
        // endTransaction() sits in finally, so it runs even when insert() throws.
        // setTransactionSuccessful() is reached only after insert() returns, so a failed insert skips it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTestResult.insert(result);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(TestResult result) {
        // Same order as insert: setTransactionSuccessful() runs only after handle() succeeds, and
        // endTransaction() always runs.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deleteAdapterOfTestResult.handle(result);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TestResult> getAll() {
        // Takes a pooled query object with zero bound arguments, which goes back to the pool
        // through release().
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from test_results", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so a schema mismatch
            // fails before any row is read instead of filling wrong fields.
            int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "test_date");
            int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_time");
            int _cursorIndexOfTestSpa = CursorUtil.getColumnIndexOrThrow(_cursor, "test_spa");
            int _cursorIndexOfTestAlkalinity = CursorUtil.getColumnIndexOrThrow(_cursor, "test_alkalinity");
            int _cursorIndexOfTestPh = CursorUtil.getColumnIndexOrThrow(_cursor, "test_ph");
            int _cursorIndexOfTestChlorine = CursorUtil.getColumnIndexOrThrow(_cursor, "test_chlorine");
            int _cursorIndexOfTestOzonator = CursorUtil.getColumnIndexOrThrow(_cursor, "test_ozonator");
            int _cursorIndexOfTestUvUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "test_uv_upgrade");
            int _cursorIndexOfTestOtherCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "test_other_capacity");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // Presized to the row count, so an empty table yields an empty, mutable list. The
            // select has no ORDER BY, so SQLite does not promise any row order.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String date = _cursor.isNull(_cursorIndexOfTestDate) ? null : _cursor.getString(_cursorIndexOfTestDate);
                String time = _cursor.isNull(_cursorIndexOfTestTime) ? null : _cursor.getString(_cursorIndexOfTestTime);
                String spa = _cursor.isNull(_cursorIndexOfTestSpa) ? null : _cursor.getString(_cursorIndexOfTestSpa);
                String alkalinity = _cursor.isNull(_cursorIndexOfTestAlkalinity) ? null : _cursor.getString(_cursorIndexOfTestAlkalinity);
                String ph = _cursor.isNull(_cursorIndexOfTestPh) ? null : _cursor.getString(_cursorIndexOfTestPh);
                String chlorine = _cursor.isNull(_cursorIndexOfTestChlorine) ? null : _cursor.getString(_cursorIndexOfTestChlorine);
                String ozonator = _cursor.isNull(_cursorIndexOfTestOzonator) ? null : _cursor.getString(_cursorIndexOfTestOzonator);
                String uvUpgrade = _cursor.isNull(_cursorIndexOfTestUvUpgrade) ? null : _cursor.getString(_cursorIndexOfTestUvUpgrade);
                String otherCapacity = _cursor.isNull(_cursorIndexOfTestOtherCapacity) ? null : _cursor.getString(_cursorIndexOfTestOtherCapacity);
                // The constructor takes the nine data columns, and the id is set afterwards. A
                // NULL _id stays null, and any other value is read as an int.
                TestResult _item = new TestResult(date, time, spa, alkalinity, ph, chlorine, ozonator, uvUpgrade, otherCapacity);
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released even if building a row throws.
            // query.release() runs after it.
            _cursor.close();
            query.release();
        }
    }
}
