/*
 * At start-up, reads the bundled spas.json asset, parses it with Gson and stores the spas in
 * SpaRegistry. It then starts Koin with one module of two singletons: ProductRepository and the
 * TestResultDao from AppDatabase.
 */
package com.sellelin

import com.google.gson.Gson
import android.app.Application
import com.sellelin.data.local.AppDatabase
import com.sellelin.data.local.AppDatabase.Companion
import com.sellelin.model.Spa
import app.spa.data.SpaRegistry
import app.spa.data.TestResultDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import repository.ProductRepository

class WaterTestApp : Application() {
    override fun onCreate() {
        super.onCreate()

        val gson = Gson()
        val jsonString = assets.open("spas.json").bufferedReader().use { it.readText() }
        // If the asset is missing or the JSON is malformed, an exception is thrown here and app
        // start-up fails.
        val spas = gson.fromJson(jsonString, Array<Spa>::class.java).toList()
        SpaRegistry.INSTANCE.setSpas(ArrayList(spas))

        val appModule = module {
            single<ProductRepository> { ProductRepository(get()) }
            single<TestResultDao> {
                // Koin singles are created lazily, so the database opens only on the first
                // TestResultDao injection.
                Companion.getDatabase(this@WaterTestApp).testResultDao()
            }
        }

        startKoin {
            androidContext(this@WaterTestApp)
            modules(listOf(appModule))
        }
    }
}
