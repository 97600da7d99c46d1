/*
 * Drives the water test results screen through MainActivity and reads back each status line and
 * its colour, which product lists appear, and each card's title, dose and price. Prices come from
 * a local StoreServer that serves a stub catalogue, or from a refused address that forces the
 * fallback text. A socket that never answers holds the progress dialog open. Cards are also built
 * directly with WaterTestAdapter to check price format, currency, description and link for each
 * location.
 */
package com.sellelin

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spa.data.ProductCatalog
import app.waterTest.ui.WaterTestAdapter
import catalog.ProductEntry
import com.sellelin.model.RemoteDataResult
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.sellelin.ui.waterTest.test.WaterTestResultDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.ProductRepository
import store.StoreServer
import java.net.ServerSocket
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ResultsScreenTest : AppTest() {
    /**
     * The order matches the four product sections, and results returns their cards in this order,
     * so index 1 is the pH list.
     */
    private val lists = listOf(R.id.alkalinityProducts, R.id.phProducts, R.id.chlorineProducts, R.id.sanitizeProducts)

    /** Opens the results for the arguments and waits until the sanitize list (always shown) is filled. */
    private fun MainActivity.results(args: WaterTestResultArguments): List<List<String>> {
        // Popping an earlier results screen first means a fresh screen loads with the current
        // feeds, and the wait below cannot pass on the old screen's lists that are already filled.
        if (destination == R.id.navigation_water_test_result) nav.popBackStack()
        nav.navigate(WaterTestResultDirections.actionToWaterTestResult(args))
        waitFor {
            destination == R.id.navigation_water_test_result &&
                findViewById<RecyclerView>(R.id.sanitizeProducts)?.childCount == 4
        }
        return lists.map { findViewById<RecyclerView>(it).cards() }
    }

    private fun MainActivity.status(id: Int) =
        text(id) to findViewById<TextView>(id).currentTextColor

    private fun MainActivity.visibility(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }

    @Test
    fun resultsShowStatusesDosesAndStorePricesOrTheFallback() {
        val store = StoreServer.start(0, Paths.get("stubs/store/catalogue.json"))
        try {
            // Location 0 is stored before the activity starts, so the cards use that location's
            // feed and dollar prices.
            prefs("default_location_preference" to "0")
            useFeeds(store.feeds(ProductRepository.DEFAULT_FEEDS))
            val activity = startMain()
            val warning = ContextCompat.getColor(activity, R.color.result_warning)

            // In every case in this file, the int after each reading matches the asserted status:
            // 0 gives low, 1 high and 2 OK. The doses agree with the calculator values in
            // RulesTest, e.g. 108g of booster for alkalinity 80 in 1500.
            val cards = activity.results(WaterTestResultArguments(1500f, false, true, 80f, 0, 8.4f, 1, 1f, 0))
            assertEquals(listOf("Alkalinity is low" to warning, "pH is high" to warning, "Chlorine is low" to warning),
                listOf(R.id.alkalinityStatus, R.id.phStatus, R.id.chlorineStatus).map { activity.status(it) })
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chlorineUvNote).visibility)
            assertEquals(listOf(
                listOf("Alkalinity Booster | Add 108g of this product | $22.99"),
                listOf("pH Down | Add 60g of this product | $23.99"),
                listOf("Chlorine Granules | Add 6g of this product | $44.99"),
                listOf("Foam Free | Add 15g of this product | $22.99", "Scale Control | Add 45g of this product | $24.49",
                    "Spa Clear | Add 15g of this product | $18.99", "Spa Shock | Add 98g of this product | $39.99"),
            ), cards)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)

            // Swapping the feed for a refused address makes every price request fail, and the
            // results helper reopens the screen so that the new feed is used.
            useFeeds(mapOf("0" to refusedAddress()))
            val fallback = activity.results(WaterTestResultArguments(1500f, false, true, 80f, 0, 8.4f, 1, 1f, 0))
            // There are seven cards: one each for alkalinity, pH and chlorine, plus four sanitize
            // products, and all carry the fallback text in the price slot.
            assertEquals(List(7) { "Unable To Fetch Price" }, fallback.flatten().map { it.substringAfterLast(" | ") })
            // A failed fetch must also close the dialog, not only a successful one.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            store.stop()
        }
    }

    @Test
    fun leavingTheResultsWhileTheyLoadClosesTheProgressDialog() {
        ServerSocket(0).use { stalled -> // accepts connections and never answers
            prefs("default_location_preference" to "0")
            useFeeds(mapOf("0" to "http://localhost:${stalled.localPort}/products.json"))
            val activity = startMain()
            activity.nav.navigate(WaterTestResultDirections.actionToWaterTestResult(WaterTestResultArguments(1500f, false, true, 80f, 0, 8.4f, 1, 1f, 0)))
            // Running the queued work shows the progress dialog, and the request stays pending
            // because the socket never replies.
            idle()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // Leaving before the reply arrives must still dismiss the dialog.
            activity.nav.popBackStack()
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun highAndOkReadingsShowTheirStatusAndHideTheirList() {
        // This test sets no feeds, and the pH Up card below is expected to show the fallback
        // price.
        val activity = startMain()
        val warning = ContextCompat.getColor(activity, R.color.result_warning)
        val ok = ContextCompat.getColor(activity, R.color.result_ok)

        val high = activity.results(WaterTestResultArguments(1500f, true, true, 160f, 1, 7.4f, 2, 6f, 1))
        assertEquals(listOf("Alkalinity is high" to warning, "pH is OK" to ok, "Chlorine is high" to warning),
            listOf(R.id.alkalinityStatus, R.id.phStatus, R.id.chlorineStatus).map { activity.status(it) })
        // High readings hide their product lists, and the UV note is hidden as well, even though
        // the UV flag is set.
        assertEquals(List(4) { View.GONE }, activity.visibility(R.id.alkalinityProducts, R.id.phProducts, R.id.chlorineProducts, R.id.chlorineUvNote))
        assertEquals(listOf(0, 0, 0, 4), high.map { it.size })

        // pH 6.8 in 1000 gives 10g of pH Up, which is two thirds of the 15g that RulesTest expects
        // for 1500.
        val okAndLowPh = activity.results(WaterTestResultArguments(1000f, true, true, 130f, 2, 6.8f, 0, 2f, 2))
        assertEquals(listOf("Alkalinity is OK" to ok, "pH is low" to warning, "Chlorine is OK" to ok),
            listOf(R.id.alkalinityStatus, R.id.phStatus, R.id.chlorineStatus).map { activity.status(it) })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE),
            activity.visibility(R.id.alkalinityProducts, R.id.phProducts, R.id.chlorineProducts, R.id.chlorineUvNote))
        assertEquals(listOf("pH Up | Add 10g of this product | Unable To Fetch Price"), okAndLowPh[1])
    }

    private val booster = ProductCatalog.INSTANCE.products.first { it.name == "Alkalinity Booster" }

    /** A list laid out with the results' adapter, one card tall, showing the entries. */
    private fun MainActivity.productList(location: String, language: String, vararg entries: ProductEntry) =
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@productList)
            adapter = WaterTestAdapter(this@productList, location, language).also { it.submitList(entries.toList()) }
            layOut()
        }

    private fun RecyclerView.layOut() {
        // EXACTLY specs fix the list at 1000 by 10 pixels, so layout places only the first card.
        // Without measure and layout, the RecyclerView has no children and getChildAt(0) returns
        // null.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 10)
    }

    @Test
    fun productCardShowsPriceCurrencyDescriptionAndLinkByLocation() {
        val activity = startMain()
        // The store price 16.9 and compare-at 20 are set as successes, so every location has both
        // figures to format.
        val entry = ProductEntry(booster.copy(price = RemoteDataResult.Success(16.9f), compareAtPrice = RemoteDataResult.Success(20f)), 108f)
        val expected = mapOf(
            "0" to listOf("$16.90", "$20.00", booster.urlCA), "1" to listOf("€20.11", "€23.80", booster.urlDE),
            "2" to listOf("£16.90", "£20.00", booster.urlUK), "3" to listOf("$16.90", "$20.00", booster.urlUSA),
            "5" to listOf("AED 16.90", "AED 20.00", booster.urlME))
        for ((location, texts) in expected) {
            val card = activity.productList(location, "en", entry).getChildAt(0)
            val compareAt = card.findViewById<TextView>(R.id.compareAtPriceView)
            // The location is the assertion message, so a failure names the location that
            // differed.
            assertEquals(location, texts, listOf(card.text(R.id.priceView), compareAt.text.toString(), card.link()))
            assertTrue(compareAt.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
            assertEquals(booster.description, card.text(R.id.descriptionView))
            assertEquals("Add 108g of this product", card.text(R.id.weightView))
        }

        // Location 4 in French hides the price and uses the French description and link.
        val french = activity.productList("4", "fr", entry).getChildAt(0)
        assertEquals(View.GONE, french.findViewById<View>(R.id.priceView).visibility)
        assertEquals(booster.descriptionFR, french.text(R.id.descriptionView))
        assertEquals(booster.urlFR, french.link())

        // a card first bound to a product without a compare-at price shows the next one's
        val holder = WaterTestAdapter(activity, "0", "en").onCreateViewHolder(FrameLayout(activity), 0)
        // A failed compare-at hides its view. Binding the same holder to an entry that has one
        // must make the view visible again, because a reused view keeps the state of its last
        // bind.
        holder.bind(ProductEntry(booster.copy(compareAtPrice = RemoteDataResult.Failed.INSTANCE), 108f))
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.compareAtPriceView).visibility)
        holder.bind(entry)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.compareAtPriceView).visibility)
    }

    private fun View.link(): String {
        findViewById<View>(R.id.linkView).performClick()
        // nextStartedActivity removes the intent it returns, so each call to link reads the click
        // it just made.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }
}
