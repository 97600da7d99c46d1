/*
 * Starts the main activity and walks its navigation. The first tab is open at start, and the spa
 * spinner lists the prompt, then the six spas and Other. Each bottom tab reaches its own
 * destination, and the results screen, opened with in-range readings, is titled and navigates up
 * to the first tab.
 */
package com.sellelin

import android.widget.Spinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.sellelin.ui.waterTest.test.WaterTestResultDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun startShowsTheWaterTestTabsOpenTheirScreensAndUpReturns() {
        val activity = startMain()
        val navController = activity.nav
        assertEquals(R.id.firstTopLevelDestination, navController.currentDestination!!.id)

        val spinner = activity.findViewById<Spinner>(R.id.spaSelectionSpinner)
        val names = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        // The prompt is item 0 here, while SpaRegistry.spaNames, checked in ModelTest, leaves it
        // out.
        assertEquals(listOf("<- Select Your Spa ->", "Niagara", "Granby", "Muskoka", "Banff", "Kelowna", "Tofino", "Other"), names)

        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        // The loop ends on the first tab, which is the destination that up is expected to return
        // to from the results.
        for (tab in listOf(R.id.secondTopLevelDestination, R.id.thirdTopLevelDestination, R.id.fourthTopLevelDestination, R.id.firstTopLevelDestination)) {
            navView.selectedItemId = tab
            waitFor { navController.currentDestination!!.id == tab }
        }

        navController.navigate(WaterTestResultDirections.actionToWaterTestResult(
            WaterTestResultArguments(1500f, false, false, 120f, 2, 7.4f, 2, 3f, 2)))
        waitFor { navController.currentDestination!!.id == R.id.navigation_water_test_result }
        assertEquals("Results", activity.supportActionBar!!.title.toString())
        // A true return means up was handled, and the destination check then shows that it led
        // back to the first tab.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(R.id.firstTopLevelDestination, navController.currentDestination!!.id)
    }
}
