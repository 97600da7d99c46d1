/*
 * Checks the dosing arithmetic of WaterCalculator, and how ProductDataMapper writes store prices
 * onto catalogue products, with no Android runtime. Each price test maps fresh copies of the
 * catalogue products. It reads back price and compare-at as a number, or as the name of the result
 * class.
 */
package com.sellelin

import app.spa.data.ProductCatalog
import calculator.WaterCalculator
import com.sellelin.model.Product
import com.sellelin.model.RemoteData
import com.sellelin.model.RemoteDataResult
import com.sellelin.model.ShopifyProduct
import com.sellelin.model.ShopifyVariant
import com.sellelin.model.WordpressProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.ProductDataMapper

/** The dosing and price-matching rules, on the JVM alone. */
class RulesTest {

    @Test
    fun calculatorDosesTowardsEachRangeAndNothingInsideIt() {
        val c = WaterCalculator
        // The expected doses fit a rate times the gap to the nearest range edge times the volume:
        // alkalinity (120 − 80) × 1500 × 0.0018 = 108, pH down (8.4 − 7.6) × 1500 × 0.05 = 60, pH
        // up (7.2 − 6.8) × 1500 × 0.025 = 15, and chlorine (3 − 1) × 1500 × 0.002 = 6.
        assertEquals(108f, c.alkalinityResult(80f, 1500f), 0.01f)
        assertEquals(15f, c.phResult(6.8f, 1500f), 0.01f)
        assertEquals(60f, c.phResult(8.4f, 1500f), 0.01f)
        assertEquals(6f, c.chlorineResult(1f, 1500f, false, false), 0.01f)
        // chlorine targets: 0.5 with ozonator and UV, 1.0 with ozonator alone, 3.0 without (UV or not)
        assertEquals(listOf(1f, 2f, 6f, 6f), listOf(true to true, true to false, false to false, false to true)
            .map { (ozonator, uv) -> c.chlorineResult(0f, 1000f, ozonator, uv) })
        // Both edges of each range count as inside: 120 and 200, 7.2 and 7.6, and the chlorine
        // readings 0.5, 1, 3 and 5 for each equipment setting all give 0.
        val inside = listOf(c.alkalinityResult(120f, 1500f), c.alkalinityResult(150f, 1500f), c.alkalinityResult(200f, 1500f),
            c.phResult(7.2f, 1500f), c.phResult(7.4f, 1500f), c.phResult(7.6f, 1500f),
            c.chlorineResult(0.5f, 1500f, true, true), c.chlorineResult(1f, 1500f, true, false),
            c.chlorineResult(3f, 1500f, false, false), c.chlorineResult(5f, 1500f, false, true))
        assertEquals(List(inside.size) { 0f }, inside)
    }

    /**
     * Copies keep the prices written by the mapper off the shared catalogue objects that other
     * tests read.
     */
    private fun products(): List<Product> = ProductCatalog.INSTANCE.products.map { it.copy() }

    /**
     * A success gives its price, and any other result gives its class name, so a failure reads as
     * "Failed".
     */
    private fun RemoteDataResult.value(): Any = if (this is RemoteDataResult.Success) price else javaClass.simpleName

    @Test
    fun shopifyPricesMatchTheHandleOfTheLocation() {
        val product = products().first().copy(handleCA = "ca", handleDE = "de", handleUSA = "us", handleME = "me", handleUK = "uk")
        val data = RemoteData.ShopifyData(listOf("ca" to 1f, "de" to 2f, "us" to 3f, "me" to 5f, "uk" to 9f).map { (handle, price) ->
            ShopifyProduct(handle, listOf(ShopifyVariant(price, if (handle == "de") 2.5f else null)))
        })
        val prices = listOf("0", "1", "2", "3", "5", "7").map { location ->
            ProductDataMapper.applyShopifyData(data, location, listOf(product))
            product.price.value() to product.compareAtPrice.value()
        }
        assertEquals(listOf(1f to "Failed", 2f to 2.5f, 9f to "Failed", 3f to "Failed", 5f to "Failed", 9f to "Failed"), prices)

        val unmatched = products()
        ProductDataMapper.applyShopifyData(RemoteData.ShopifyData(listOf(ShopifyProduct("alkalinity-booster", emptyList()))), "0", unmatched)
        // A match with no variants yields no price, so all eight products end with both values
        // Failed.
        assertEquals(List(16) { "Failed" }, unmatched.flatMap { listOf(it.price.value(), it.compareAtPrice.value()) })
    }

    @Test
    fun wooCommercePricesMatchTheFrenchIdAndTakeTheSalePrice() {
        val products = products().filter { it.handleFR in setOf("328", "1017", "460") }
        val data = RemoteData.WordpressData(listOf(WordpressProduct("328", 18.9f, null), WordpressProduct("1017", 32.9f, 27.9f)))
        // 328 has no sale price, so its regular price becomes the price and compare-at fails. For
        // 1017, the sale price 27.9 becomes the price and the regular 32.9 the compare-at. 460 is
        // absent from the data, so both of its values fail.
        ProductDataMapper.applyWordpressData(data, "4", products)
        assertEquals(listOf("Alkalinity Booster" to (18.9f to "Failed"), "Chlorine Granules" to (27.9f to 32.9f), "Foam Free" to ("Failed" to "Failed")),
            products.map { it.name to (it.price.value() to it.compareAtPrice.value()) })
    }
}
