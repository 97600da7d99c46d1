/*
 * Opens the settings tab of MainActivity with chosen stored values and checks the preferences the
 * SettingsFragment shows. These are the spa list built from the registry, summaries that follow
 * stored and changed values, and an Other category that is visible only while spa 99 is chosen.
 * openSettings stores the values before the activity starts so that the fragment reads them.
 */
package com.sellelin

import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sellelin.ui.settings.SettingsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : AppTest() {

    private fun openSettings(vararg stored: Pair<String, String>): SettingsFragment {
        prefs(*stored)
        val activity = startMain()
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.fourthTopLevelDestination
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        var fragment: Fragment? = null
        // The fragment is created after the tab switch, so the wait keeps looking up the nav
        // host's primary fragment and captures it once it is a SettingsFragment.
        waitFor { host.childFragmentManager.primaryNavigationFragment.also { fragment = it } is SettingsFragment }
        return fragment as SettingsFragment
    }

    private fun <T : Preference> SettingsFragment.pref(key: String): T = findPreference<T>(key)!!

    @Test
    fun settingsListTheRegistrySpasAndShowStoredValuesAndChanges() {
        val settings = openSettings("spa_selection_preference" to "99", "spa_other_capacity" to "1500",
            "default_location_preference" to "3")
        val spa = settings.pref<ListPreference>("spa_selection_preference")
        val other = settings.pref<Preference>("other_preference_category")
        val capacity = settings.pref<EditTextPreference>("spa_other_capacity")
        val location = settings.pref<ListPreference>("default_location_preference")
        assertArrayEquals(arrayOf("Niagara", "Granby", "Muskoka", "Banff", "Kelowna", "Tofino", "Other"), spa.entries)
        assertArrayEquals(arrayOf("1", "2", "3", "4", "5", "6", "99"), spa.entryValues)
        // Summaries show entry names, not stored values: "99" shows Other, and location "3" shows
        // United States.
        assertEquals(listOf("Other", "1500", "United States"), listOf(spa.summary, capacity.summary, location.summary).map { it.toString() })
        assertTrue(other.isVisible)

        // callChangeListener runs the fragment's listener and returns its verdict; true means the
        // change is accepted, and the assertions after it check the new summary and category
        // visibility.
        assertTrue(spa.callChangeListener("2"))
        assertEquals("Granby", spa.summary.toString())
        assertFalse(other.isVisible)
        assertTrue(capacity.callChangeListener("900"))
        assertTrue(location.callChangeListener("1"))
        assertEquals(listOf("900", "Germany"), listOf(capacity.summary, location.summary).map { it.toString() })
        assertTrue(spa.callChangeListener("99"))
        assertTrue(other.isVisible)
    }

    @Test
    fun withNothingStoredTheOtherCategoryIsHiddenAndNoSpaIsNamed() {
        val settings = openSettings()
        assertFalse(settings.pref<Preference>("other_preference_category").isVisible)
        // With nothing stored, no entry is selected, so the spa summary is null.
        assertNull(settings.pref<ListPreference>("spa_selection_preference").summary)
    }
}
