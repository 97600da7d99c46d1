/*
 * Opens the third bottom-navigation destination of the main activity with a stored location code,
 * then checks which views show and what each tap starts. Each tap's intent is read back from
 * Robolectric's record of started activities, so no real activity opens.
 */
package com.sellelin

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellelin.ui.contact.UploadResultsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactFragmentTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The location is stored before the activity starts; waitFor polls until the view with id J0
     * exists, then lookups are limited to navHostFragment's tree.
     */
    private fun openContact(location: String): View {
        prefs("default_location_preference" to location)
        val activity = startMain()
        // Setting selectedItemId navigates just as a user tap would.
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.thirdTopLevelDestination
        waitFor { activity.findViewById<View?>(R.id.J0) != null }
        return activity.findViewById(R.id.navHostFragment)
    }

    /** Taps the view and returns the activity it started. */
    private fun tap(root: View, id: Int): Intent {
        // performClick runs the listener at once and idling the looper runs anything it posted.
        // nextStartedActivity then removes and returns the oldest recorded intent, so each tap
        // reads its own.
        root.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun locationFourShowsItsContactsAndButtonsOpenTheirTargets() {
        val root = openContact("4")
        assertEquals(app.getString(R.string.t), text(root, R.id.r))
        assertEquals(app.getString(R.string.G), text(root, R.id.t))
        assertEquals(app.getString(R.string.B), text(root, R.id.s))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.e0).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.J).visibility)

        // Each pair is a button id and the string resource that its ACTION_VIEW intent must carry
        // as data.
        for ((button, url) in listOf(R.id.n0 to R.string.j0, R.id.i to R.string.j, R.id.e0 to R.string.c0)) {
            val view = tap(root, button)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(app.getString(url), view.dataString)
        }
        assertEquals(UploadResultsActivity::class.java.name, tap(root, R.id.J0).component!!.className)

        val dial = tap(root, R.id.t)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + app.getString(R.string.G), dial.dataString)
        val mail = tap(root, R.id.s)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.B)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // This click is checked through the clipboard instead of an intent: its first clip item
        // must equal string t.
        root.findViewById<View>(R.id.r).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(app.getString(R.string.t), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun locationFiveHidesTheLocalSectionsButKeepsPortalAndTicket() {
        val root = openContact("5")
        // With location "5" all nine views must be GONE, while J stays visible and opens string P.
        for (id in listOf(R.id.r, R.id.u, R.id.t, R.id.s, R.id.j, R.id.i, R.id.e0, R.id.v, R.id.w)) {
            assertEquals(View.GONE, root.findViewById<View>(id).visibility)
        }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.J).visibility)
        assertEquals(app.getString(R.string.P), tap(root, R.id.J).dataString)
        assertEquals(app.getString(R.string.h0), tap(root, R.id.n0).dataString)
    }
}
