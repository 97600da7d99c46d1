/*
 * Drives UploadResultsActivity under Robolectric with one test result saved in the app database,
 * which must show as the single row of the results list. The first test checks the mailed intent:
 * recipient, a subject led by the ticket number, and the body lines. It also checks that the
 * ticket number outlives the activity. The second test walks the instructions dialog: each button
 * either sends or only closes, and the positive one turns the instructions preference off.
 * upload() tells whether a new dialog appeared by comparing the latest dialog before and after the
 * tap.
 */
package com.sellelin

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelin.data.local.AppDatabase.Companion as Databases
import com.sellelin.ui.contact.UploadResultsActivity
import model.TestResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UploadResultsActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Default shared preferences of the test application, read to check what the positive dialog
     * button stores.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun start(): UploadResultsActivity {
        val activity = Robolectric.buildActivity(UploadResultsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.testResultsRecyclerView)
        // Waits until the adapter reports one item and one row view is laid out; each test inserts
        // exactly one result first, and any other count would keep this condition false.
        waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        return activity
    }

    /** Taps the upload button, then the given dialog button (if a dialog shows), and returns the started activity. */
    private fun upload(activity: UploadResultsActivity, button: Int?): Intent? {
        // Kept so a new dialog can be told apart by identity, since getLatestAlertDialog keeps
        // returning the last dialog shown even after it closes.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        activity.findViewById<TextView>(R.id.uploadButton).performClick()
        // Runs what the click posted, such as showing the dialog or starting the mail activity,
        // before the checks.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A null button means no dialog is expected, so the latest dialog must still be the very
        // object seen before the tap.
        if (button == null) assertSame(before, dialog) else {
            assertTrue(dialog !== before && dialog.isShowing)
            dialog.getButton(button).performClick()
            ShadowLooper.idleMainLooper()
        }
        // nextStartedActivity removes the intent it returns and gives null when none was started,
        // so each upload call sees only its own intent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun savedResultIsListedAndMailedWithTheTicketWhichIsKept() {
        Databases.getDatabase(app).testResultDao()
            .insert(TestResult("2024-05-01", "10:00", "Niagara", "120", "7.4", "3", "true", "false", null))
        var activity = start()
        val item = activity.findViewById<RecyclerView>(R.id.testResultsRecyclerView).getChildAt(0)
        assertEquals("Spa: Niagara", item.findViewById<TextView>(R.id.resultSpaTextView).text.toString())

        activity.findViewById<EditText>(R.id.supportTicketNumberEditText).setText("1234")
        // The neutral button sends this once and, as the second test shows, leaves the dialog to
        // appear on the next upload.
        val mail = upload(activity, AlertDialog.BUTTON_NEUTRAL)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The ticket typed above must lead the subject as [#1234].
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("[#1234]"))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Lines are matched as substrings; the Ozonator line has no space after the colon, unlike
        // the others, so the expected text must follow the activity's format exactly.
        for (line in listOf("Date: 2024-05-01", "Time: 10:00", "Alkalinity: 120", "pH: 7.4", "Chlorine: 3", "Spa: Niagara", "Ozonator:true")) {
            assertTrue(line, body.contains(line))
        }

        activity.finish()
        // A fresh activity must show the same ticket number, so the number is kept beyond the
        // activity instance and not only in the view.
        activity = start()
        assertEquals("1234", activity.findViewById<EditText>(R.id.supportTicketNumberEditText).text.toString())
    }

    @Test
    fun instructionsDialogButtonsSendOnceOnlyCloseOrSendAndStopAsking() {
        Databases.getDatabase(app).testResultDao()
            .insert(TestResult("2024-05-01", "10:00", "Banff", "120", "7.4", "3", null, null, null))
        val activity = start()
        // Neutral sends and keeps asking, negative only closes with no intent, positive sends and
        // sets the preference to false, after which the upload starts the send with no dialog at
        // all.
        assertTrue(upload(activity, AlertDialog.BUTTON_NEUTRAL) != null)
        assertNull(upload(activity, AlertDialog.BUTTON_NEGATIVE))
        assertTrue(upload(activity, AlertDialog.BUTTON_POSITIVE) != null)
        assertFalse(prefs.getBoolean("show_email_instructions_preference", true))
        assertTrue(upload(activity, null) != null)
    }
}
