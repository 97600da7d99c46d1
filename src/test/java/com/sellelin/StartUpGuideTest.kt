/*
 * Checks the startup guide in the two places it appears: the second tab of MainActivity and
 * StartupGuideActivity. Each shows ten pages with tabs, and each offers a dialog whose positive
 * button leads to the settings. In the tab, it navigates to the fourth destination; in the
 * activity, it starts MainActivity with an extra that asks for the settings.
 */
package com.sellelin

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.sellelin.ui.startupGuide.StartupGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartUpGuideTest : AppTest() {

    @Test
    fun guideTabShowsTenPagesAndItsDialogOpensTheSettings() {
        val activity = startMain()
        val navController = activity.nav
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.secondTopLevelDestination
        // The pager belongs to the guide screen, so its presence shows that the tab's view is in
        // place.
        waitFor { activity.findViewById<ViewPager?>(R.id.guide_pager) != null }

        assertEquals(10, activity.findViewById<TabLayout>(R.id.guide_tabs).tabCount)
        assertEquals(10, activity.findViewById<ViewPager>(R.id.guide_pager).adapter!!.count)

        // The tab's dialog is an AppCompat AlertDialog, hence the cast, while the second test
        // reads an android.app AlertDialog through ShadowAlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { navController.currentDestination!!.id == R.id.fourthTopLevelDestination }
    }

    @Test
    fun guideActivityShowsTenTitledPagesAndItsPromptStartsMainForSettings() {
        val activity = Robolectric.buildActivity(StartupGuideActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals((1..10).map { "Page $it" }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(10, activity.findViewById<ViewPager>(R.id.startupGuideViewPager).adapter!!.count)

        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued, so the next line can take it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // getIntExtra falls back to 0, so a value of 1 shows that the extra was set.
        assertEquals(1, started.getIntExtra("popUpToSettings", 0))
    }
}
