/*
 * Starts the local store server on a free port with the catalogue file and points the default feed
 * addresses at it. It then checks that ProductRepository reads a Shopify feed (key "0") and a
 * Wordpress feed (key "4"). Next it builds a repository whose feeds all fail and expects each
 * failure to surface as an exception. Finally it checks that WaterTestResultsViewModel, run on
 * that failing repository, still lists the recommended products with their prices marked as
 * failed. The server is stopped in finally, so its port and threads are released even when an
 * assertion fails.
 */
package com.sellelin

import app.spa.data.TestResultDao
import catalog.RecommendFlag
import com.sellelin.model.RemoteData
import com.sellelin.model.RemoteDataResult
import com.sellelin.model.ShopifyVariant
import com.sellelin.model.WordpressProduct
import com.sellelin.ui.waterTest.results.WaterTestResultsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.ProductRepository
import store.StoreServer
import java.io.IOException
import java.net.ServerSocket
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class StoreTest : AppTest() {
    /**
     * Each call builds a new repository over the given key-to-address map, taking the
     * TestResultDao from the global Koin container, which must already be started when a test
     * calls this.
     */
    private fun repository(feeds: Map<String, String>) = ProductRepository(GlobalContext.get().get<TestResultDao>(), feeds)

    @Test
    fun repositoryReadsBothFeedKindsAndFailuresEndInTheFallback() {
        // Port 0 lets the system choose a free port; the catalogue path is relative, so the test
        // must run with the project root as working directory.
        val store = StoreServer.start(0, Paths.get("stubs/store/catalogue.json"))
        try {
            val feeds = store.feeds(ProductRepository.DEFAULT_FEEDS)
            val shopify = repository(feeds).fetchRemoteData("0") as RemoteData.ShopifyData
            assertEquals(9, shopify.products.size)
            // The two variants cover a price pair with both values and one whose second value is
            // null, so a missing value must come through as null and not as zero.
            assertEquals(listOf(ShopifyVariant(22.99f, 26.99f)), shopify.products.first { it.handle == "alkalinity-booster" }.variants)
            assertEquals(listOf(ShopifyVariant(44.99f, null)), shopify.products.first { it.handle == "chlorine-granules-1" }.variants)
            val woo = repository(feeds).fetchRemoteData("4") as RemoteData.WordpressData
            assertEquals(WordpressProduct("1017", 32.9f, 27.9f), woo.products.first { it.id == "1017" })

            // Key "0" names a path the running server holds no document for, key "1" takes the
            // address from refusedAddress(), and key "2" is absent from the map, which must fail
            // with IllegalArgumentException rather than an I/O error.
            val broken = repository(mapOf("0" to "http://localhost:${store.port}/no/such/feed", "1" to refusedAddress()))
            assertThrows(IOException::class.java) { broken.fetchRemoteData("0") }
            assertThrows(IOException::class.java) { broken.fetchRemoteData("1") }
            assertThrows(IllegalArgumentException::class.java) { broken.fetchRemoteData("2") }

            val viewModel = WaterTestResultsViewModel(broken)
            viewModel.loadResults("0", WaterTestResultsViewModel.TestResults(RecommendFlag.LOW_ALKALINITY, RecommendFlag.LOW_PH, RecommendFlag.LOW_CHLORINE),
                WaterTestResultsViewModel.Quantities(1f, 2f, 3f, 4f, 5f, 6f, 7f))
            // The results arrive after loadResults returns, so the test waits until loading is
            // over and a products state is published.
            waitFor { viewModel.getLoadingState().value == false && viewModel.getProductsState().value != null }
            val state = viewModel.getProductsState().value!!
            assertEquals("0", state.location)
            val entries = state.productsCategorised.values.flatten()
            assertEquals(listOf("Alkalinity Booster", "pH Up", "Chlorine Granules"),
                listOf(WaterTestResultsViewModel.Category.ALKALINITY, WaterTestResultsViewModel.Category.PH, WaterTestResultsViewModel.Category.CHLORINE)
                    .map { state.productsCategorised[it]!!.single().product.name })
            assertEquals(7, entries.size)
            // Every feed failed, so each product must carry the shared Failed instance for both
            // prices; === checks identity with that object, not equality.
            assertTrue(entries.all { it.product.price === RemoteDataResult.Failed.INSTANCE && it.product.compareAtPrice === RemoteDataResult.Failed.INSTANCE })
        } finally {
            store.stop()
        }
    }

}
