/*
 * Opens the shared file through SQLiteOpenHelper. onConfigure first hands files at versions 1 to 6
 * to Room for migration, and a new file gets test_results from onCreate.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellelin.data.local.AppDatabase;

/**
 * CanadianSpaProvider's way into AppDatabase's own file, at AppDatabase's version. Whichever of the
 * two creates the file, test_results has the same shape, so Room validates it and both see the
 * same results.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        // The name and version must stay equal to AppDatabase's, since onConfigure only hands over
        // files below 7.
        super(context, "canadian_spa.db", null, 7);
        this.context = context;
    }

    /**
     * Runs before the version check: a file older than version 7 is first opened by Room, which
     * runs AppDatabase's migrations on it.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Version 0 means a new, empty file, which onCreate handles. For example, a file at
        // version 5 goes to Room, while one at 0 or 7 does not.
        if (db.getVersion() != 0 && db.getVersion() < 7) {
            // Room runs its migrations only when its writable database is opened; the returned
            // handle is not used.
            AppDatabase.Companion.getDatabase(context).getOpenHelper().getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement of AppDatabase_Impl.createAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `test_results` (`test_date` TEXT NOT NULL, `test_time` TEXT NOT NULL, `test_spa` TEXT NOT NULL, `test_alkalinity` TEXT NOT NULL, `test_ph` TEXT NOT NULL, `test_chlorine` TEXT NOT NULL, `test_ozonator` TEXT, `test_uv_upgrade` TEXT, `test_other_capacity` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    /**
     * Not reached: onConfigure has had Room bring an older file to version 7.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
