/*
 * Exercises the water test screen of MainActivity in both input modes: swatch taps on three
 * WaterTestView rows, and typed numbers shown once inputTypeSwitch is flipped. A valid submit must
 * save a TestResult through the DAO and navigate to the results destination with
 * WaterTestResultArguments. Missing input must be reported by toast or field error and leave the
 * screen on its first destination. The spa choice and the Other-spa settings are restored from
 * preferences, and the range code of each reading is checked at the edges of its range. The
 * helpers call idle() or wait on the destination after each action, so assertions see the settled
 * screen.
 */
package com.sellelin

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.spa.data.TestResultDao
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.sellelin.ui.waterTest.test.WaterTestView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WaterTestScreenTest : AppTest() {

    /**
     * idle() follows the selection so that whatever it triggers, such as showing the Other-spa
     * fields, has run before the caller checks; positions used here are 1 Niagara, 2 Granby and 7
     * Other.
     */
    private fun MainActivity.pickSpa(position: Int) {
        findViewById<Spinner>(R.id.spaSelectionSpinner).setSelection(position)
        idle()
    }

    /**
     * The click may show a toast, set field errors or start saving; idle() lets the synchronous
     * part finish, while saving and navigation are still awaited separately.
     */
    private fun MainActivity.submit() {
        findViewById<Button>(R.id.waterTestButton).performClick()
        idle()
    }

    /**
     * No idle follows typing, and the third test reads field errors straight afterwards, so errors
     * clear inside setText itself.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Gives null when the layout shows no error, which is how a cleared or valid field reads.
     */
    private fun MainActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun swatchTestIsSavedAndOpensTheResultsWithTheRangeCodes() {
        val activity = startMain()
        val ph = activity.findViewById<WaterTestView>(R.id.pHWaterTestView)
        // The five colour resources of the pH row must resolve to five distinct colours, so no two
        // swatches look alike.
        assertEquals(5, ph.colourValueArray.map { ContextCompat.getColor(activity, it) }.toSet().size)
        activity.pickSpa(1) // Niagara: 1600 L, ozonator
        activity.findViewById<WaterTestView>(R.id.chlorineWaterTestView).tap(1) // 0.5
        ph.tap(4) // 8.4
        activity.findViewById<WaterTestView>(R.id.alkalinityWaterTestView).tap(3) // 120
        activity.submit()

        val dao = GlobalContext.get().get<TestResultDao>()
        // Saving and navigating complete after the click returns, so the test waits for both the
        // stored row and the results destination.
        waitFor { dao.getAll().isNotEmpty() && activity.destination == R.id.navigation_water_test_result }
        val saved = dao.getAll().single()
        // Readings are stored as the text of floats, so 120 becomes "120.0"; Niagara's own
        // capacity of 1600 is written to otherCapacity even though it is not the Other spa.
        assertEquals(listOf("Niagara", "120.0", "8.4", "0.5", "true", "false", "1600.0"),
            listOf(saved.spa, saved.alkalinity, saved.ph, saved.chlorine, saved.ozonator, saved.uvUpgrade, saved.otherCapacity))
        // Each reading is followed by its range code, 0 below, 1 above, 2 within: alkalinity 120
        // gives 2, pH 8.4 gives 1, and chlorine 0.5 gives 0 because Niagara without UV needs 1..3.
        assertEquals(WaterTestResultArguments(1600f, true, false, 120f, 2, 8.4f, 1, 0.5f, 0), activity.resultArgs)
    }

    @Test
    fun swatchValidationNamesWhatIsMissingAndASecondTapClearsASwatch() {
        val activity = startMain()
        activity.submit()
        // With nothing chosen, the toast names every missing item in the fixed order chlorine, pH,
        // alkalinity, spa.
        assertEquals("Chlorine, pH, Alkalinity, Spa are missing", ShadowToast.getTextOfLatestToast())

        activity.pickSpa(2)
        activity.findViewById<WaterTestView>(R.id.chlorineWaterTestView).tap(3)
        activity.findViewById<WaterTestView>(R.id.pHWaterTestView).tap(2)
        val alkalinity = activity.findViewById<WaterTestView>(R.id.alkalinityWaterTestView)
        alkalinity.tap(2)
        // The second tap on the same swatch clears it, so alkalinity counts as missing again.
        alkalinity.tap(2)
        activity.submit()
        assertEquals("Alkalinity is missing", ShadowToast.getTextOfLatestToast())
        // A failed check never navigates; the screen stays on its first destination.
        assertEquals(R.id.firstTopLevelDestination, activity.destination)
    }

    @Test
    fun numericEntryFlagsEmptyFieldsTheMissingSpaAndTheOtherCapacity() {
        val activity = startMain()
        activity.findViewById<Switch>(R.id.inputTypeSwitch).performClick()
        idle()
        // The click flips to the numeric page, child 1 of the flipper.
        assertEquals(1, activity.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild)

        activity.submit()
        // Empty numeric fields each get a field error, while a missing spa is reported only by
        // toast.
        for (id in listOf(R.id.chlorineTIL, R.id.pHTIL, R.id.alkalinityTIL)) assertEquals("Required field", activity.error(id))
        assertEquals("Please select your spa", ShadowToast.getTextOfLatestToast())

        val capacity = activity.findViewById<View>(R.id.spaCapacityTIL)
        val ozonator = activity.findViewById<View>(R.id.ozonatorCheckbox)
        // The capacity field and ozonator box stay hidden for named spas and appear only once
        // Other is picked.
        assertEquals(listOf(View.GONE, View.GONE), listOf(capacity.visibility, ozonator.visibility))
        activity.pickSpa(7) // Other
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(capacity.visibility, ozonator.visibility))

        activity.type(R.id.chlorineInputEditText, "3")
        activity.type(R.id.pHInputEditText, "7.4")
        activity.type(R.id.alkalinityInputEditText, "130")
        // Typing into a flagged field clears its error at once, before any submit.
        for (id in listOf(R.id.chlorineTIL, R.id.pHTIL, R.id.alkalinityTIL)) assertNull(activity.error(id))
        activity.submit()
        // With Other chosen, an empty capacity blocks the submit even when all three readings are
        // valid.
        assertEquals("Required field", activity.error(R.id.spaCapacityTIL))
        assertEquals(R.id.firstTopLevelDestination, activity.destination)

        // text that is not a number, such as a lone decimal point, is flagged like an empty field
        activity.type(R.id.spaCapacityEditText, ".")
        activity.type(R.id.pHInputEditText, ".")
        activity.submit()
        // Both a capacity of "." and a pH of "." fail to parse and get the same error text as an
        // empty field.
        assertEquals(listOf("Required field", "Required field"), listOf(activity.error(R.id.spaCapacityTIL), activity.error(R.id.pHTIL)))
        assertEquals(R.id.firstTopLevelDestination, activity.destination)
        activity.findViewById<Switch>(R.id.inputTypeSwitch).performClick()
        idle()
        listOf(R.id.chlorineWaterTestView, R.id.pHWaterTestView, R.id.alkalinityWaterTestView).forEach { activity.findViewById<WaterTestView>(it).tap(1) }
        // Back in swatch mode with all three swatches tapped, the submit still fails, because the
        // Other spa's capacity still holds ".".
        activity.submit()
        assertEquals(R.id.firstTopLevelDestination, activity.destination)
    }

    @Test
    fun theScreenRestoresTheSpaOtherCapacityOzonatorAndUvFromTheSettings() {
        // The saved spa selection must come back as Other, with the capacity, ozonator and UV
        // settings filling the form.
        prefs("spa_selection_preference" to "99", "spa_other_capacity" to "2300",
            "spa_other_ozonator" to true, "spa_uv_upgrade" to true)
        val activity = startMain()
        idle()
        assertEquals("Other", activity.findViewById<Spinner>(R.id.spaSelectionSpinner).selectedItem.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.spaCapacityTIL).visibility)
        assertEquals("2300", activity.text(R.id.spaCapacityEditText))
        assertTrue(activity.findViewById<CheckBox>(R.id.ozonatorCheckbox).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.uvUpgradeCheckbox).isChecked)

        activity.findViewById<Switch>(R.id.inputTypeSwitch).isChecked = false
        activity.type(R.id.chlorineInputEditText, "1")
        activity.type(R.id.pHInputEditText, "7.4")
        activity.type(R.id.alkalinityInputEditText, "130")
        activity.submit()
        waitFor { activity.destination == R.id.navigation_water_test_result }
        // The capacity of 2300 comes from the settings, and chlorine 1 lies within 0.5..3 for an
        // ozonator with UV, hence code 2.
        assertEquals(WaterTestResultArguments(2300f, true, true, 130f, 2, 7.4f, 2, 1f, 2), activity.resultArgs)
    }

    /** Submits numbers on the water test screen and returns the range codes the results get. */
    private fun MainActivity.codes(spa: Int, uv: Boolean, alkalinity: String, ph: String, chlorine: String,
                                   capacity: String = "", ozonator: Boolean = false): List<Int> {
        findViewById<Switch>(R.id.inputTypeSwitch).isChecked = false
        pickSpa(spa)
        // The capacity is typed even when empty, and both boxes are set on every call, so nothing
        // from an earlier call on the shared activity leaks into this one.
        type(R.id.spaCapacityEditText, capacity)
        findViewById<CheckBox>(R.id.ozonatorCheckbox).isChecked = ozonator
        findViewById<CheckBox>(R.id.uvUpgradeCheckbox).isChecked = uv
        type(R.id.alkalinityInputEditText, alkalinity)
        type(R.id.pHInputEditText, ph)
        type(R.id.chlorineInputEditText, chlorine)
        submit()
        waitFor { destination == R.id.navigation_water_test_result }
        val args = resultArgs
        // The arguments must carry the typed readings and the UV flag, which ties the returned
        // codes to this very submission.
        assertEquals(listOf(alkalinity.toFloat(), ph.toFloat(), chlorine.toFloat(), uv),
            listOf(args.alkalinityReading, args.phReading, args.chlorineReading, args.uvUpgrade))
        // Capacity and ozonator are compared only when a capacity was given; named spas supply
        // their own.
        if (capacity != "") assertEquals(capacity.toFloat() to ozonator, args.spaCapacity to args.ozonator)
        // Popping back to the first destination lets the next call submit again on the same
        // activity.
        nav.popBackStack()
        waitFor { destination == R.id.firstTopLevelDestination }
        return listOf(args.alkalinityLevel, args.phLevel, args.chlorineLevel)
    }

    @Test
    fun rangeCodesAtTheBoundsOfEachRangeAndEquipment() {
        val a = startMain()
        // Niagara has an ozonator: chlorine 0.5..3 with UV, 1..3 without
        assertEquals(listOf(2, 2, 2), a.codes(1, true, "120", "7.2", "0.5"))
        // Each reading sits just under its lower bound: 119 < 120, 7.1 < 7.2, 0.4 < 0.5, so all
        // three give 0.
        assertEquals(listOf(0, 0, 0), a.codes(1, true, "119", "7.1", "0.4"))
        // Just over each upper bound gives 1, which puts alkalinity's top at 150, pH's at 7.6 and
        // chlorine's at 3.
        assertEquals(listOf(1, 1, 1), a.codes(1, true, "151", "7.7", "3.1"))
        // Without UV the chlorine floor rises to 1, so 0.9 is low, while 150 and 7.6 are still in
        // range because the bounds are inclusive.
        assertEquals(listOf(2, 2, 0), a.codes(1, false, "150", "7.6", "0.9"))
        // An alkalinity of 0 is still treated as a reading and coded low, and chlorine 3 is the
        // inclusive top.
        assertEquals(listOf(0, 2, 2), a.codes(1, false, "0", "7.6", "3"))
        // Granby has none: chlorine 3..5, UV or not
        assertEquals(listOf(2, 2, 0), a.codes(2, true, "120", "7.2", "2.9"))
        assertEquals(listOf(2, 2, 2), a.codes(2, false, "120", "7.2", "5"))
        // 5 is the inclusive top, so 5.1 gives 1.
        assertEquals(listOf(2, 2, 1), a.codes(2, false, "120", "7.2", "5.1"))
        // Other takes the capacity and ozonator from the form
        assertEquals(listOf(2, 2, 2), a.codes(7, false, "120", "7.2", "1", capacity = "900", ozonator = true))
        // Other without an ozonator falls back to the 3..5 range even with UV, so 0.5 is low.
        assertEquals(listOf(2, 2, 0), a.codes(7, true, "120", "7.2", "0.5", capacity = "900", ozonator = false))
    }
}
