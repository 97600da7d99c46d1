/*
 * Exercises test-result storage three ways: through the content provider at CONTENT_URI, through
 * CanadianSpaService intents, and through the Room database and its DAO. values builds a complete
 * row, and spas reads rows back through the provider as an id-to-spa map. Two tests first write a
 * version-3 database file by hand. They expect Room, or the provider opening the file first, to
 * migrate it: spa names rewritten, three new columns empty, and the products and recommend_lookup
 * tables gone.
 */
package com.sellelin

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.sellelin.data.local.AppDatabase.Companion as Databases
import com.sellelin.providers.DatabaseContract.TestResultsContract.CONTENT_URI
import com.sellelin.services.CanadianSpaService
import model.TestResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    /**
     * All six columns are filled, and each is NOT NULL in the version-3 schema below, so the row
     * is complete.
     */
    private fun values(spa: String) = ContentValues().apply {
        put("test_date", "2024-05-01"); put("test_time", "10:00"); put("test_spa", spa)
        put("test_alkalinity", "120"); put("test_ph", "7.4"); put("test_chlorine", "3")
    }

    /** The spas of test_results by _id, read through the provider. */
    private fun spas(): Map<Long, String> {
        resolver.query(CONTENT_URI, arrayOf("_id", "test_spa"), null, null, "_id")!!.use { c ->
            val out = LinkedHashMap<Long, String>()
            // The LinkedHashMap keeps the _id sort order of the query.
            while (c.moveToNext()) out[c.getLong(0)] = c.getString(1)
            return out
        }
    }

    /** A version-3 file as the first app release left it. */
    private fun createVersion3File() {
        val file = app.getDatabasePath("canadian_spa.db").apply { parentFile!!.mkdirs() }
        // The file is created at the app's database path and its version is set to 3, so the next
        // open runs the migration from that version.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE test_results (_id INTEGER PRIMARY KEY AUTOINCREMENT, test_date TEXT NOT NULL, test_time TEXT NOT NULL, test_spa TEXT NOT NULL, test_alkalinity TEXT NOT NULL, test_ph TEXT NOT NULL, test_chlorine TEXT NOT NULL)")
            db.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, product_id TEXT)")
            db.execSQL("CREATE TABLE recommend_lookup (_id INTEGER PRIMARY KEY, rl_product_id TEXT)")
            // These spa names differ from the registry's, and the migration is expected to rewrite
            // them.
            db.insert("test_results", null, values("Niagra"))
            db.insert("test_results", null, values("Grandby"))
            db.version = 3
        }
    }

    @Test
    fun providerInsertsQueriesAndDeletesTestResults() {
        val uri = resolver.insert(CONTENT_URI, values("Banff"))!!
        val id = uri.lastPathSegment!!.toLong()
        assertEquals(mapOf(id to "Banff"), spas())
        assertEquals(1, resolver.delete(Uri.withAppendedPath(CONTENT_URI, "$id"), null, null))
        assertEquals(emptyMap<Long, String>(), spas())
    }

    @Test
    fun providerRejectsOtherAddressesAndIncompleteRows() {
        resolver.insert(CONTENT_URI, values("Banff"))
        assertNull(resolver.insert(Uri.parse("content://com.sellelin.provider/products"), values("Tofino")))
        // A delete without a row id on the path is refused with -1, while an id with no row
        // deletes 0.
        assertEquals(-1, resolver.delete(CONTENT_URI, null, null))
        assertEquals(0, resolver.delete(Uri.withAppendedPath(CONTENT_URI, "999"), null, null))
        // The products insert returned null and wrote nothing, so only the first row remains.
        assertEquals(listOf("Banff"), spas().values.toList())
    }

    @Test
    fun serviceInsertAndDeleteIntentsReachTheTable() {
        val shadowApp = shadowOf(app)
        CanadianSpaService.startInsert(app, values("Kelowna"))
        // The started intent is delivered by building the service from it, and the startCommand
        // ids 1 and 2 keep the two commands apart.
        Robolectric.buildService(CanadianSpaService::class.java, shadowApp.nextStartedService).create().startCommand(0, 1)
        waitFor { spas().isNotEmpty() }
        val id = spas().keys.single()
        assertEquals("Kelowna", spas()[id])

        CanadianSpaService.startDelete(app, Uri.withAppendedPath(CONTENT_URI, "$id"))
        Robolectric.buildService(CanadianSpaService::class.java, shadowApp.nextStartedService).create().startCommand(0, 2)
        waitFor { spas().isEmpty() }
    }

    @Test
    fun roomMigratesAVersion3FileAndItsDaoInsertsListsAndDeletes() {
        createVersion3File()
        val database = Databases.getDatabase(app)
        val dao = database.testResultDao()
        val migrated = dao.getAll()
        assertEquals(listOf("Niagara", "Granby"), migrated.map { it.spa })
        // The elvis chain yields null only if ozonator, uvUpgrade and otherCapacity are all null.
        assertEquals(listOf(null, null), migrated.map { it.ozonator ?: it.uvUpgrade ?: it.otherCapacity })
        database.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE name IN ('products', 'recommend_lookup')").use {
            assertEquals(0, it.count)
        }

        dao.insert(TestResult("2024-05-02", "11:00", "Other", "100", "7.2", "2", "true", "false", "1500"))
        val added = dao.getAll().single { it.spa == "Other" }
        assertEquals(listOf("true", "false", "1500"), listOf(added.ozonator, added.uvUpgrade, added.otherCapacity))
        dao.delete(added)
        // Deleting the added row leaves the migrated rows in their original order.
        assertEquals(listOf("Niagara", "Granby"), dao.getAll().map { it.spa })
    }

    @Test
    fun providerOpeningAVersion3FileFirstReadsItMigrated() {
        createVersion3File()
        assertEquals(listOf("Niagara", "Granby"), spas().values.toList())
    }
}
