/*
 * Gives Robolectric tests three helpers. One is a teardown that resets shared singletons. Another
 * swaps the store feeds of the repository. The third is a polling wait that keeps running
 * main-thread work until a condition holds.
 */
package com.sellelin

import android.os.Looper
import com.sellelin.data.local.AppDatabase
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import repository.ProductRepository

/**
 * Robolectric makes a new WaterTestApp for each test, while Koin and AppDatabase keep their
 * instance in static state: both are cleared after each test.
 */
abstract class AppTest {
    @After
    fun stopApp() {
        GlobalContext.stopKoin()
        AppDatabase.getInstance()?.close()
        // Closing first releases the open file; clearing the private static field by reflection
        // then makes the next test build a new database.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Points the app's ProductRepository at other store feeds, as a run would with the stand-in store. */
    fun useFeeds(feeds: Map<String, String>) {
        // override = true lets this single replace the app's ProductRepository definition; get()
        // resolves its DAO from Koin.
        loadKoinModules(module(override = true) {
            single { ProductRepository(get(), feeds) }
        })
    }

    /** Runs the main looper until the condition holds; background work (Room, the store) goes on meanwhile. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // After 10 seconds, check throws IllegalStateException with this message and fails the
            // test.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
        }
    }
}
