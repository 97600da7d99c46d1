/*
 * Wraps three sources. The first is the bundled catalogue, copied on each call. The second is an
 * HTTP product feed chosen by location code. The third is the DAO that stores test results. The
 * product list from fetchProducts and the answer from fetchRemoteData are what ProductDataMapper's
 * methods take to set prices. fetchRemoteData blocks on the network, so Android requires it off
 * the main thread.
 */
package repository

import android.util.Base64
import app.spa.data.ProductCatalog
import app.spa.data.TestResultDao
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sellelin.model.Product
import com.sellelin.model.RemoteData
import com.sellelin.model.ShopifyProduct
import com.sellelin.model.WordpressProduct
import model.TestResult
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Products, their store prices and the saved test results. feeds maps each location code to the
 * address of its store's product feed.
 */
class ProductRepository(
    private val testResultDao: TestResultDao,
    private val feeds: Map<String, String> = DEFAULT_FEEDS,
) {
    private val gson = Gson()

    /**
     * The device's language code; the results screen picks the product descriptions by it.
     */
    val language: String
        get() = Locale.getDefault().language

    /**
     * A fresh copy of the catalogue for each load, so setting prices on it changes no other list.
     */
    fun fetchProducts(): List<Product> = ProductCatalog.INSTANCE.products.map { it.copy() }

    /**
     * Reads the store feed of a location code: WooCommerce products for "4", Shopify products for
     * the others. An unknown code, a failed connection or a bad answer throws.
     */
    fun fetchRemoteData(location: String): RemoteData {
        // The code is looked up first, so an unknown code fails before any connection opens.
        val address = feeds[location] ?: throw IllegalArgumentException("No store feed for location $location")
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            // Each limit is 3000 ms: a connect, or a single read, that stalls longer throws
            // SocketTimeoutException.
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            if (location == "4") {
                val key = "YOUR_CONSUMER_KEY:YOUR_CONSUMER_SECRET"
                // Location "4" alone sends HTTP Basic credentials, Base64-encoded without line
                // breaks, because a wrapped value would split the header.
                connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP))
            }
            // For an error status HttpURLConnection's inputStream throws IOException, so only a
            // successful answer is parsed; use closes the reader either way.
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // The answer must be a JSON object holding a products array; that same array is read
            // as either model type.
            val products = JsonParser.parseString(body).asJsonObject.getAsJsonArray("products")
            return if (location == "4") {
                RemoteData.WordpressData(gson.fromJson(products, Array<WordpressProduct>::class.java).toList())
            } else {
                RemoteData.ShopifyData(gson.fromJson(products, Array<ShopifyProduct>::class.java).toList())
            }
        } finally {
            // Runs on success and after every throw above, so the connection is released in both
            // cases.
            connection.disconnect()
        }
    }

    fun saveTestResult(result: TestResult) = testResultDao.insert(result)

    companion object {
        /**
         * The stores of CanadianSpaProvider for "0" to "4", and the store of ProductCatalog's urlME
         * for "5".
         */
        val DEFAULT_FEEDS = mapOf(
            "0" to "https://store-ca.example/collections/chemicals/products.json?limit=1000",
            "1" to "https://store-de.example/collections/wasserplfege/products.json?limit=1000",
            "2" to "https://www.store-uk.example/collections/essential-chemicals/products.json?limit=1000",
            "3" to "https://www.store-us.example/collections/chemicals/products.json?limit=1000",
            "4" to "https://www.store-fr.example/wc-api/v2/products?filter%5Blimit%5D=-1",
            "5" to "https://aquavale-me.example/products.json?limit=1000",
        )
    }
}
