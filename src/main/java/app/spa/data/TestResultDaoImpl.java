package app.spa.data;

import P.f_2;
import P.g_2;
import P.l_2;

import R.b_2;
import R.c_2;

import T.k_2;

import android.database.Cursor;

import androidx.room.q_2;

import model.TestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of TestResultDao over the test_results table.
 */
public final class TestResultDaoImpl implements TestResultDao {
    private final f_2 __deleteAdapterOfTestResult;
    private final g_2 __insertAdapterOfTestResult;
    private final q_2 __db;

    public TestResultDaoImpl(q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfTestResult = new g_2(__db) {
            @Override
            public String d() {
                // OR ABORT makes a row whose _id already exists fail the statement rather than
                // replace the existing row. The parameter numbers in bind follow this column list,
                // with _id last at 10.
                return "INSERT OR ABORT INTO `test_results` (`test_date`,`test_time`,`test_spa`,`test_alkalinity`,`test_ph`,`test_chlorine`,`test_ozonator`,`test_uv_upgrade`,`test_other_capacity`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(k_2 statement, Object entity) {
                bind(statement, (TestResult) entity);
            }

            // Touches each parameter from 1 to 10 exactly once, using a separate call for null
            // values. The id is checked for null before intValue(), so a result without an id does
            // not throw here.
            public void bind(k_2 statement, TestResult testResult) {
                if (testResult.getDate() == null) {
                    statement.U(1);
                } else {
                    statement.C(1, testResult.getDate());
                }
                if (testResult.getTime() == null) {
                    statement.U(2);
                } else {
                    statement.C(2, testResult.getTime());
                }
                if (testResult.getSpa() == null) {
                    statement.U(3);
                } else {
                    statement.C(3, testResult.getSpa());
                }
                if (testResult.getAlkalinity() == null) {
                    statement.U(4);
                } else {
                    statement.C(4, testResult.getAlkalinity());
                }
                if (testResult.getPh() == null) {
                    statement.U(5);
                } else {
                    statement.C(5, testResult.getPh());
                }
                if (testResult.getChlorine() == null) {
                    statement.U(6);
                } else {
                    statement.C(6, testResult.getChlorine());
                }
                if (testResult.getOzonator() == null) {
                    statement.U(7);
                } else {
                    statement.C(7, testResult.getOzonator());
                }
                if (testResult.getUvUpgrade() == null) {
                    statement.U(8);
                } else {
                    statement.C(8, testResult.getUvUpgrade());
                }
                if (testResult.getOtherCapacity() == null) {
                    statement.U(9);
                } else {
                    statement.C(9, testResult.getOtherCapacity());
                }
                if (testResult.getId() == null) {
                    statement.U(10);
                } else {
                    statement.F(10, testResult.getId().intValue());
                }
            }
        };
        this.__deleteAdapterOfTestResult = new f_2(__db) {
            @Override
            public String d() {
                // With a null id the parameter is NULL, and `_id = NULL` is never true in SQL, so
                // the statement deletes nothing.
                return "DELETE FROM `test_results` WHERE `_id` = ?";
            }

            @Override
            public void g(k_2 statement, Object entity) {
                bind(statement, (TestResult) entity);
            }

            public void bind(k_2 statement, TestResult testResult) {
                if (testResult.getId() == null) {
                    statement.U(1);
                } else {
                    statement.F(1, testResult.getId().intValue());
                }
            }
        };
    }

    /**
     * Collections.emptyList() is immutable, so adding to the returned list throws
     * UnsupportedOperationException.
     */
    public static List getDefaultList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(TestResult result) {
        // i() sits in finally, so it runs even when h() throws. A() is reached only after h()
        // returns, so a failed insert skips it.
        this.__db.d();
        this.__db.e();
        try {
            this.__insertAdapterOfTestResult.h(result);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void delete(TestResult result) {
        // Same order as insert: A() runs only after h() succeeds, and i() always runs.
        this.__db.d();
        this.__db.e();
        try {
            this.__deleteAdapterOfTestResult.h(result);
            this.__db.A();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public List<TestResult> getAll() {
        l_2 query = l_2.f("select * from test_results", 0);
        this.__db.d();
        Cursor _cursor = c_2.b(this.__db, query, false, null);
        try {
            // Each column index is resolved once, before the row loop, rather than per row.
            int _cursorIndexOfTestDate = b_2.e(_cursor, "test_date");
            int _cursorIndexOfTestTime = b_2.e(_cursor, "test_time");
            int _cursorIndexOfTestSpa = b_2.e(_cursor, "test_spa");
            int _cursorIndexOfTestAlkalinity = b_2.e(_cursor, "test_alkalinity");
            int _cursorIndexOfTestPh = b_2.e(_cursor, "test_ph");
            int _cursorIndexOfTestChlorine = b_2.e(_cursor, "test_chlorine");
            int _cursorIndexOfTestOzonator = b_2.e(_cursor, "test_ozonator");
            int _cursorIndexOfTestUvUpgrade = b_2.e(_cursor, "test_uv_upgrade");
            int _cursorIndexOfTestOtherCapacity = b_2.e(_cursor, "test_other_capacity");
            int _cursorIndexOfId = b_2.e(_cursor, "_id");
            // Sized from the row count. With no rows the loop never runs and an empty list is
            // returned.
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
                // The constructor takes only the nine data columns. The id is set afterwards and
                // stays null when its column is NULL.
                TestResult _item = new TestResult(date, time, spa, alkalinity, ph, chlorine, ozonator, uvUpgrade, otherCapacity);
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so the cursor is released even if building a row throws.
            // query.n() runs after it.
            _cursor.close();
            query.n();
        }
    }
}
