/*
 * Checks the data behind the results screen and the spa lists. The result arguments must come back
 * equal after a round trip through the navigation bundle and through a Parcel, and the generated
 * argument code must reject an absent or null value. The spa registry must give fixed names and
 * ids, find spas by id, sort Other last and translate its prompt and Other entries with the
 * default locale.
 */
package com.sellelin

import android.os.Bundle
import android.os.Parcel
import app.spa.data.SpaRegistry
import app.waterTest.ui.WaterTestResultFragmentArgs
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.sellelin.ui.waterTest.test.WaterTestResultDirections
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ModelTest : AppTest() {
    // Every field differs, so a swapped read order shows.
    private val args = WaterTestResultArguments(1500f, true, false, 120f, 2, 7.4f, 3, 3.5f, 1)

    @Test
    fun resultArgumentsSurviveTheNavigationBundleAndAParcel() {
        val bundle = WaterTestResultDirections.actionToWaterTestResult(args).arguments
        assertEquals(args, WaterTestResultFragmentArgs.fromBundle(bundle).waterTestResultArguments)

        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        // Writing leaves the read position at the end, so rewinding to 0 lets CREATOR read the
        // fields back in the order they were written.
        parcel.setDataPosition(0)
        assertEquals(args, WaterTestResultArguments.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun missingOrNullResultArgumentsAreRejected() {
        assertThrows(IllegalArgumentException::class.java) { WaterTestResultFragmentArgs.fromBundle(Bundle()) }
        // A key that is present with a null value is a separate case from a missing key, and both
        // must throw.
        val withNull = Bundle().apply { putParcelable("waterTestResultArguments", null) }
        assertThrows(IllegalArgumentException::class.java) { WaterTestResultFragmentArgs.fromBundle(withNull) }
        assertThrows(IllegalArgumentException::class.java) { WaterTestResultDirections.actionToWaterTestResult(null) }
    }

    @Test
    fun registryListsTheSpasWithLocalisedPromptAndOtherSortedLast() {
        val registry = SpaRegistry.INSTANCE
        assertArrayEquals(arrayOf("Niagara", "Granby", "Muskoka", "Banff", "Kelowna", "Tofino", "Other"), registry.spaNames)
        // Other has id 99, set apart from the numbered spas, and the prompt's id 0 appears in
        // neither array.
        assertArrayEquals(arrayOf("1", "2", "3", "4", "5", "6", "99"), registry.spaIds)
        assertEquals("Muskoka", registry.findById(3)!!.spaName)
        assertNull(registry.findById(42))

        // Reversing first means the expected order cannot come from the list's own order. The sort
        // must itself put the names in alphabetical order with Other last, after the prompt (id 0)
        // is filtered out.
        val sorted = registry.spas.filter { it.id != 0 }.reversed().sorted().map { it.spaName }
        assertEquals(listOf("Banff", "Granby", "Kelowna", "Muskoka", "Niagara", "Tofino", "Other"), sorted)

        val prompt = registry.findById(0)!!
        val other = registry.findById(99)!!
        val saved = Locale.getDefault()
        try {
            // The names are read at each call from the current default locale, so the same objects
            // answer in French and then in German; the finally block restores the locale for later
            // tests.
            Locale.setDefault(Locale.FRENCH)
            assertEquals(listOf("<- Sélectionnez Votre Spa ->", "Autre"), listOf(prompt.spaName, other.spaName))
            assertEquals("Autre", registry.spaNames.last())
            Locale.setDefault(Locale.GERMAN)
            assertEquals(listOf("<- Wählen Sie ihr Whirlpool-Modell ->", "Andere"), listOf(prompt.spaName, other.toString()))
        } finally {
            Locale.setDefault(saved)
        }
        assertEquals("<- Select Your Spa ->", prompt.spaName)
    }
}
