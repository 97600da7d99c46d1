/*
 * Declares the Room database that stores test results and hands out one shared instance of it.
 * Callers get it through Companion.getDatabase, which builds it on first use, registers the four
 * schema migrations and stores it in a static field that getInstance also exposes. The migrations
 * chain from version 3 up to 7, each adding columns, rewriting stored values or dropping tables.
 */
package com.sellelin.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.spa.data.TestResultDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
  public abstract TestResultDao testResultDao();

  public AppDatabase() { }

  /**
   * Volatile because getDatabase writes it under a lock while getInstance reads it without one.
   */
  private static volatile AppDatabase instance;

  public static AppDatabase getInstance()
  {
    // Null until getDatabase has run at least once.
    return instance;
  }

  public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

  private static final Migration3To4 migration3To4 = new Migration3To4();

  private static final Migration4To5 migration4To5 = new Migration4To5();

  private static final Migration5To6 migration5To6 = new Migration5To6();

  private static final Migration6To7 migration6To7 = new Migration6To7();

  public static final class Companion {

       public Companion(DefaultConstructorMarker marker)  {
           this();
       }

       private Companion()  { }

      public final AppDatabase getDatabase(Context context) {
          Intrinsics.checkNotNullParameter(context, "context");
          AppDatabase instanceTemp;
          // Locks on the single Companion object, so concurrent first calls build the database
          // only once.
          synchronized(this) {
              instanceTemp = getInstance();
              if (instanceTemp == null) {
                  // The application context keeps the database from holding an activity, and
                  // allowMainThreadQueries lets callers query on the UI thread. Room runs the
                  // registered migrations in sequence: a version 3 file goes 3 to 4, 4 to 5, 5 to
                  // 6 and 6 to 7, reaching the schema version 7 that AppDatabase_Impl expects.
                  instanceTemp = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "canadian_spa.db")
                          .allowMainThreadQueries()
                          .addMigrations(getMigration3To4())
                          .addMigrations(getMigration4To5())
                          .addMigrations(getMigration5To6())
                          .addMigrations(getMigration6To7())
                          .build();
                  // Keep the built database so later calls reuse it
                  instance = instanceTemp;
              }
          }
          return instanceTemp;
      }
  }

  public static final Migration3To4 getMigration3To4() {
      return migration3To4;
  }

  static final class Migration3To4 extends Migration
  {
      public Migration3To4() {
          super(3, 4);
      }

      @Override
      public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          // The three columns are added as nullable TEXT. This matches the version 7 schema check,
          // where these are the only nullable text columns of test_results.
          database.execSQL("ALTER TABLE test_results ADD COLUMN test_ozonator TEXT");
          database.execSQL("ALTER TABLE test_results ADD COLUMN test_uv_upgrade TEXT");
          database.execSQL("ALTER TABLE test_results ADD COLUMN test_other_capacity TEXT");
      }
  }

  public static final Migration4To5 getMigration4To5() {
      return migration4To5;
  }

  static final class Migration4To5 extends Migration
  {
      public Migration4To5() {
          super(4, 5);
      }

      @Override
      public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          // Rewrites stored test_spa values spelled 'Niagra' to 'Niagara' and leaves rows with
          // other values untouched.
          database.execSQL("UPDATE test_results SET test_spa = 'Niagara' WHERE test_spa = 'Niagra'");
      }
  }

  public static final Migration5To6 getMigration5To6() {
      return migration5To6;
  }

  static final class Migration5To6 extends Migration
  {
      public Migration5To6() {
          super(5, 6);
      }

      @Override
      public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          // IF EXISTS lets each drop succeed whether or not the table is present. Only
          // test_results is validated afterwards.
          database.execSQL("DROP TABLE IF EXISTS category");
          database.execSQL("DROP TABLE IF EXISTS category_lookup");
          database.execSQL("DROP TABLE IF EXISTS products");
          database.execSQL("DROP TABLE IF EXISTS recommend");
          database.execSQL("DROP TABLE IF EXISTS recommend_lookup");
      }
  }

  public static final Migration6To7 getMigration6To7() {
      return migration6To7;
  }

  static final class Migration6To7 extends Migration {
      public Migration6To7() {
          super(6, 7);
      }

      @Override
      public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          // The same kind of value rewrite, from 'Grandby' to 'Granby'.
          database.execSQL("UPDATE test_results SET test_spa = 'Granby' WHERE test_spa = 'Grandby'");
      }
  }
}
