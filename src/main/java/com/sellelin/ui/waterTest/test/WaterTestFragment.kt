/*
 * Collects a spa water test as chlorine, pH and alkalinity readings, entered either by picking
 * colour swatches in WaterTestView widgets or by typing numbers, checks the input, and then saves
 * and shows the result. onCreateView inflates the layout, onViewCreated binds the views, fills the
 * spa spinner and builds the view model, and onResume then restores saved spa choices from shared
 * preferences, which needs those bound views and the adapter. The button runs the validator for
 * the active input mode; on success submitWaterTestResult saves a TestResult through the view
 * model, rates each reading and navigates to the result screen. The spinner listener keeps
 * otherSpaSelected up to date, and validation and submission both read that flag.
 */
package com.sellelin.ui.waterTest.test

import com.sellelin.R.color as ColorResources
import com.sellelin.R.id as ResourceIds
import com.sellelin.R.layout as LayoutResources
import com.sellelin.R.string as StringResources
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.spa.data.SpaRegistry
import repository.ProductRepository
import com.sellelin.model.Spa
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.google.android.material.textfield.TextInputLayout
import model.TestResult
import factory.ViewModelFactory
import java.util.Calendar
import org.koin.android.ext.android.inject
import viewmodel.WaterTestViewModel

class WaterTestFragment : Fragment() {
    private lateinit var inputTypeSwitch: Switch
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var waterTestButton: Button

    /**
     * Colour-mode pickers, shown on child 0 of the flipper; their rectangleSelected and
     * selectedNumericValue supply the readings when the switch is checked.
     */
    private lateinit var chlorineWaterTestView: WaterTestView
    private lateinit var pHWaterTestView: WaterTestView
    private lateinit var alkalinityWaterTestView: WaterTestView
    private lateinit var chlorineTIL: TextInputLayout
    /**
     * Numeric-mode fields on child 1 of the flipper, each paired with a TextInputLayout that shows
     * its inline error.
     */
    private lateinit var chlorineInputEditText: EditText
    private lateinit var pHInputEditText: EditText
    private lateinit var alkalinityInputEditText: EditText
    private lateinit var pHTIL: TextInputLayout
    private lateinit var alkalinityTIL: TextInputLayout

    /**
     * Capacity and ozonator inputs apply only to the spa with id 99; they stay hidden until the
     * spinner selects it.
     */
    private lateinit var spaCapacityTIL: TextInputLayout
    private lateinit var spaCapacityEditText: EditText
    private lateinit var ozonatorCheckbox: CheckBox
    private lateinit var uvUpgradeCheckbox: CheckBox
    private lateinit var scrollView: ScrollView
    private lateinit var spaSelectionSpinner: Spinner
    /**
     * Set only by the spinner listener; true means the capacity and ozonator come from the form
     * rather than from the selected Spa.
     */
    private var otherSpaSelected: Boolean = false
    /**
     * Created in setupSpaSpinner; restoreSavedSelections dereferences it with !!, so it must not
     * run before onViewCreated.
     */
    private var spaAdapter: ArrayAdapter<Spa>? = null

    /**
     * Stays null until the end of onViewCreated; submission calls it with ?. so a null model skips
     * saving but still navigates.
     */
    private var viewModel: WaterTestViewModel? = null

    /**
     * Runs after onViewCreated on every resume, so a saved spa selection overrides whatever the
     * spinner showed before the fragment paused.
     */
    override fun onResume() {
        super.onResume()
        restoreSavedSelections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spaSelectionSpinner = view.findViewById(ResourceIds.spaSelectionSpinner)
        waterTestButton = view.findViewById(ResourceIds.waterTestButton)
        inputTypeSwitch = view.findViewById(ResourceIds.inputTypeSwitch)
        viewFlipper = view.findViewById(ResourceIds.viewFlipper)
        // With false the flipper sizes itself to the displayed child only, not to the tallest of
        // its two input panels.
        viewFlipper.setMeasureAllChildren(false)

        // The listener installed here touches views bound by bindCapacityViews, so both setup
        // calls must finish before the spinner delivers its first selection.
        setupSpaSpinner()
        bindCapacityViews(view)
        bindWaterTestViews(view)
        bindInputViews(view)

        // Checked shows child 0, the colour pickers; unchecked shows child 1, the numeric fields.
        // The same switch state picks the validator and the reading source later.
        inputTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewFlipper.displayedChild = if (isChecked) 0 else 1
        }

        waterTestButton.setOnClickListener {
            val pass: Boolean = if (inputTypeSwitch.isChecked) {
                validateColourInputs()
            } else {
                validateNumericInputs()
            }

            if (pass) {
                submitWaterTestResult()
            }
        }

        // Scoped to this fragment and built through a factory that receives the ProductRepository
        // resolved by Koin.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    repository = inject<ProductRepository>().value,
                ),
            ).get(WaterTestViewModel::class.java)
    }

    /**
     * Collects one message string per missing colour choice or missing spa, joins them into a
     * single toast, and returns false when anything is missing.
     */
    private fun validateColourInputs(): Boolean {
        var isEmpty = false
        var toastMessage = ""

        if (!chlorineWaterTestView.rectangleSelected) {
            isEmpty = true
            toastMessage += getString(StringResources.missingChlorine)
        }

        if (!pHWaterTestView.rectangleSelected) {
            isEmpty = true
            toastMessage += getString(StringResources.missingPh)
        }

        if (!alkalinityWaterTestView.rectangleSelected) {
            isEmpty = true
            toastMessage += getString(StringResources.missingAlkalinity)
        }

        // ArrayAdapter uses the position as the item id, so id 0 means the first spa in the list
        // is selected, and that entry is treated as no choice.
        if (spaSelectionSpinner.selectedItemId == 0L) {
            isEmpty = true
            toastMessage += getString(StringResources.missingSpa)
        }

        // A missing or non-numeric capacity is flagged on the field itself and adds nothing to the
        // toast, so validation can fail with an empty message.
        if (otherSpaSelected) {
            if (spaCapacityEditText.text.toString().toFloatOrNull() == null) {
                isEmpty = true
                spaCapacityTIL.error = getString(StringResources.requiredField)
            }
        }

        if (toastMessage != "") { // drop the trailing separator and append the ending for one or several missing items
            // Expects each missing-item string to end in a two-character separator; trimming it
            // leaves, for example, two items as "A, B" and one item as "A".
            toastMessage = toastMessage.substring(0, toastMessage.length - 2)
            var commaFlag = false
            // A comma still present after trimming is taken to mean more than one item was joined,
            // which picks the plural ending.
            if (toastMessage.replace(",", "").length != toastMessage.length) {
                commaFlag = true
            }
            toastMessage += if (commaFlag) {
                getString(StringResources.multipleMissingSuffix)
            } else {
                getString(StringResources.singleMissingSuffix)
            }
        }

        // The capacity error can fail validation with an empty message, so a toast appears only
        // when there is text.
        if (isEmpty) {
            if (toastMessage != "") {
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        return true
    }

    /**
     * toFloatOrNull rejects both empty and non-numeric text, so each of the three readings gets an
     * inline error in either case, and any failure returns false.
     */
    private fun validateNumericInputs(): Boolean {
        var isEmpty = false
        var toastFlag = false
        var toastMsg = ""

        if (chlorineInputEditText.text.toString().toFloatOrNull() == null) {
            isEmpty = true
            chlorineTIL.error = getString(StringResources.requiredField)
        }

        if (pHInputEditText.text.toString().toFloatOrNull() == null) {
            isEmpty = true
            pHTIL.error = getString(StringResources.requiredField)
        }

        if (alkalinityInputEditText.text.toString().toFloatOrNull() == null) {
            isEmpty = true
            alkalinityTIL.error = getString(StringResources.requiredField)
        }

        // Only the missing spa is reported by toast here; empty or non-numeric fields get inline
        // errors on their layouts instead.
        if (spaSelectionSpinner.selectedItemId == 0L) {
            toastMsg += getString(StringResources.selectSpa)
            isEmpty = true
            toastFlag = true
        }

        if (otherSpaSelected) {
            if (spaCapacityEditText.text.toString().toFloatOrNull() == null) {
                isEmpty = true
                toastFlag = true
                spaCapacityTIL.error = getString(StringResources.requiredField)
            }
        }

        if (toastMsg != "") {
            Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show()
        }

        if (toastFlag || isEmpty) {
            return false
        }

        return true
    }

    /**
     * Reads the preferences file named after the package with the "_preferences" suffix, the same
     * name that default shared preferences use. A spa selection of "-1" or a missing one means
     * nothing was saved.
     */
    private fun restoreSavedSelections() {
        val sharedPref: SharedPreferences? =
            activity?.getSharedPreferences(
                activity?.packageName + "_preferences",
                Context.MODE_PRIVATE,
            )
        var sharedPrefSpaSelection =
            sharedPref?.getString("spa_selection_preference", "-1") ?: "-1"

        // set Spa selection preference
        if (sharedPrefSpaSelection != "-1") {
            // The stored string must be an integer id; toInt throws if it is not.
            val savedSpaID = sharedPrefSpaSelection.toInt()
            val savedSpa = SpaRegistry.INSTANCE.findById(savedSpaID)
            // getPosition finds the entry by equality with the Spa returned from the registry, so
            // the saved id has to match a Spa in the adapter's list.
            val spaPosition = spaAdapter!!.getPosition(savedSpa)
            spaSelectionSpinner.setSelection(spaPosition)

            // 99 is the same id the spinner listener treats as the custom spa, so only then are
            // the saved capacity text and ozonator flag restored.
            if (sharedPrefSpaSelection == "99") {
                var spaCapacity = sharedPref?.getString("spa_other_capacity", "") ?: ""
                var checkOzonator = sharedPref?.getBoolean("spa_other_ozonator", false) ?: false

                // set Spa capacity preference
                spaCapacityEditText.setText(spaCapacity)

                // set Ozonator preference
                ozonatorCheckbox.isChecked = checkOzonator
            }
        }

        // The UV upgrade applies to any spa, so it is restored even when no spa selection was
        // saved.
        val checkUVUpgrade = sharedPref?.getBoolean("spa_uv_upgrade", false) ?: false
        uvUpgradeCheckbox.isChecked = checkUVUpgrade
    }

    /**
     * Fills the spinner from SpaRegistry.INSTANCE.spas; ArrayAdapter shows each Spa through its
     * toString.
     */
    private fun setupSpaSpinner() {
        spaAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, SpaRegistry.INSTANCE.spas)

        spaAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spaSelectionSpinner.adapter = spaAdapter

        spaSelectionSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Reads the item from the spinner at the reported position rather than using
                    // the id argument.
                    val selectedSpa = spaSelectionSpinner.getItemAtPosition(position) as Spa

                    // Checks if selected spa is Other
                    if (selectedSpa.id == 99) {
                        spaCapacityTIL.visibility = View.VISIBLE
                        ozonatorCheckbox.visibility = View.VISIBLE
                        otherSpaSelected = true
                        // Scrolls to the bottom so the newly shown capacity field and ozonator
                        // checkbox are on screen.
                        scrollView.fullScroll(View.FOCUS_DOWN)
                    } else {
                        spaCapacityTIL.visibility = View.GONE
                        ozonatorCheckbox.visibility = View.GONE
                        otherSpaSelected = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Both the capacity field and the ozonator checkbox start hidden, and only the spinner
     * listener shows them.
     */
    private fun bindCapacityViews(view: View) {
        /**
         * SPA CAPACITY SECTION
         */
        spaCapacityTIL = view.findViewById(ResourceIds.spaCapacityTIL)
        spaCapacityTIL.visibility = View.GONE

        spaCapacityEditText = view.findViewById(ResourceIds.spaCapacityEditText)
        spaCapacityEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // clear the error while the user types
                    spaCapacityTIL.error = null
                }
            },
        )

        ozonatorCheckbox = view.findViewById(ResourceIds.ozonatorCheckbox)
        ozonatorCheckbox.visibility = View.GONE
        uvUpgradeCheckbox = view.findViewById(ResourceIds.uvUpgradeCheckbox)
        // Bound here because the spinner listener scrolls it when the custom spa is chosen.
        scrollView = view.findViewById(ResourceIds.scrollView)
    }

    /**
     * Each numeric field clears its own layout error as soon as its text changes, so a failed
     * validation's errors vanish as the user corrects them.
     */
    private fun bindInputViews(view: View) {
        /**
         * NUMERIC INPUTS
         */

        chlorineTIL = view.findViewById(ResourceIds.chlorineTIL)

        chlorineInputEditText = view.findViewById(ResourceIds.chlorineInputEditText)
        chlorineInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // clear the error while the user types
                    chlorineTIL.error = null
                }
            },
        )

        pHTIL = view.findViewById(ResourceIds.pHTIL)

        pHInputEditText = view.findViewById(ResourceIds.pHInputEditText)
        pHInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // clear the error while the user types
                    pHTIL.error = null
                }
            },
        )
        alkalinityTIL = view.findViewById(ResourceIds.alkalinityTIL)

        alkalinityInputEditText = view.findViewById(ResourceIds.alkalinityInputEditText)
        alkalinityInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // clear the error while the user types
                    alkalinityTIL.error = null
                }
            },
        )
    }

    /**
     * Gives each picker index-aligned arrays in which entry i of numericValueArray goes with entry
     * i of colourValueArray, for example pH 7.2 with ph72; each pair of arrays has the same
     * length: 6, 5 and 6.
     */
    private fun bindWaterTestViews(view: View) {
        /**
         * WATER TEST SECTION
         */
        chlorineWaterTestView = view.findViewById(ResourceIds.chlorineWaterTestView)
        pHWaterTestView = view.findViewById(ResourceIds.pHWaterTestView)
        alkalinityWaterTestView = view.findViewById(ResourceIds.alkalinityWaterTestView)

        chlorineWaterTestView.numericValueArray = floatArrayOf(0f, 0.5f, 1f, 3f, 5f, 10f)
        chlorineWaterTestView.colourValueArray =
            intArrayOf(
                ColorResources.chlorine0,
                ColorResources.chlorine05,
                ColorResources.chlorine1,
                ColorResources.chlorine3,
                ColorResources.chlorine5,
                ColorResources.chlorine10,
            )

        // values for pH colours
        pHWaterTestView.numericValueArray = floatArrayOf(6.2f, 6.8f, 7.2f, 7.8f, 8.4f)
        pHWaterTestView.colourValueArray =
            intArrayOf(
                ColorResources.ph62,
                ColorResources.ph68,
                ColorResources.ph72,
                ColorResources.ph78,
                ColorResources.ph84,
            )

        // values for alkalinity colours in whole digits
        alkalinityWaterTestView.numericValueArray = floatArrayOf(0f, 40f, 80f, 120f, 180f, 240f)
        alkalinityWaterTestView.colourValueArray =
            intArrayOf(
                ColorResources.alkalinity0,
                ColorResources.alkalinity40,
                ColorResources.alkalinity80,
                ColorResources.alkalinity120,
                ColorResources.alkalinity180,
                ColorResources.alkalinity240,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container; the fragment manager attaches the view itself.
        return inflater.inflate(LayoutResources.fragment_water_test, null)
    }

    /**
     * Runs only after validation passed, so the toFloat calls below do not meet empty or
     * non-numeric text.
     */
    private fun submitWaterTestResult() {
        val selectedSpa = spaSelectionSpinner.selectedItem as Spa

        // set capacity
        var capacity = -1f
        var hasOzonator = false
        // A listed spa supplies its own capacity and ozonator flag, while the custom spa takes
        // them from the form.
        if (!otherSpaSelected) {
            capacity = selectedSpa.capacity
            hasOzonator = selectedSpa.ozonator
        } else {
            // Validation has checked that the text parses as a number.
            capacity = spaCapacityEditText.text.toString().toFloat()
            hasOzonator = ozonatorCheckbox.isChecked
        }

        val hasUV = uvUpgradeCheckbox.isChecked
        var alkalinityTestResult = 0f
        var pHTestResult = 0f
        var chlorineTestResult = 0f

        // Uses the same switch state that chose the validator, so colour mode reads the pickers
        // and numeric mode parses the text fields.
        if (inputTypeSwitch.isChecked) {
            alkalinityTestResult = alkalinityWaterTestView.selectedNumericValue
            pHTestResult = pHWaterTestView.selectedNumericValue
            chlorineTestResult = chlorineWaterTestView.selectedNumericValue
        } else {
            alkalinityTestResult = alkalinityInputEditText.text.toString().toFloat()
            pHTestResult = pHInputEditText.text.toString().toFloat()
            chlorineTestResult = chlorineInputEditText.text.toString().toFloat()
        }

        // The date is built as day/month/year with 1 added because Calendar.MONTH counts from
        // zero; only the minute is zero-padded, so 9 hours 5 minutes gives "9:05".
        val currentDate = Calendar.getInstance()
        val saveResult =
            TestResult(
                "${currentDate.get(Calendar.DAY_OF_MONTH)}/${currentDate.get(Calendar.MONTH) + 1}/${currentDate.get(
                    Calendar.YEAR,
                )}",
                "${currentDate.get(Calendar.HOUR_OF_DAY)}:${String.format(
                    "%02d",
                    currentDate.get(Calendar.MINUTE),
                )}",
                selectedSpa.toString(),
                alkalinityTestResult.toString(),
                pHTestResult.toString(),
                chlorineTestResult.toString(),
                hasOzonator.toString(),
                hasUV.toString(),
                capacity.toString(),
            )
        // Every field is stored as a string, including the booleans and a capacity such as
        // "1500.0".
        viewModel?.setResult(saveResult)

        // Levels are 0 for below range, 1 for above and 2 for within; the range is 120 to 150
        // inclusive, so 100 gives 0, 135 gives 2 and 160 gives 1.
        val alkalinityTest =
            when {
                alkalinityTestResult < 120f -> 0
                alkalinityTestResult > 150 -> 1
                else -> 2
            }

        // The in-range band is 7.2 to 7.6 inclusive, so 7.0 gives 0 and 7.4 gives 2.
        val pHTest =
            when {
                pHTestResult < 7.2f -> 0
                pHTestResult > 7.6f -> 1
                else -> 2
            }

        // The chlorine band depends on the equipment: 0.5 to 3 with ozonator and UV, 1 to 3 with
        // ozonator only, and 3 to 5 without an ozonator whatever the UV setting. A reading of 2.0
        // is therefore level 2 with an ozonator and level 0 without one.
        val chlorineTest =
            if (hasOzonator) {
                if (hasUV) {
                    when {
                        chlorineTestResult < 0.5f -> 0
                        chlorineTestResult > 3.0f -> 1
                        else -> 2
                    }
                } else {
                    when {
                        chlorineTestResult < 1.0f -> 0
                        chlorineTestResult > 3.0f -> 1
                        else -> 2
                    }
                }
            } else {
                when {
                    chlorineTestResult < 3.0f -> 0
                    chlorineTestResult > 5.0f -> 1
                    else -> 2
                }
            }

        // Carries the raw readings and their levels to the result destination, which then does not
        // need the saved TestResult.
        val arguments =
            WaterTestResultArguments(spaCapacity = capacity,
                ozonator = hasOzonator,
                uvUpgrade = hasUV,
                alkalinityReading = alkalinityTestResult,
                alkalinityLevel = alkalinityTest,
                phReading = pHTestResult,
                phLevel = pHTest,
                chlorineReading = chlorineTestResult,
                chlorineLevel = chlorineTest)

        //hide keyboard
        val view = activity?.currentFocus
        // Hides the keyboard only when some view has focus, since its window token is needed to
        // hide the soft input.
        if (view != null) {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Uses the generated direction for this destination, so the argument type must match the
        // navigation graph's declaration.
        val action = WaterTestResultDirections.actionToWaterTestResult(arguments)
        findNavController().navigate(action)
    }

    companion object
}
