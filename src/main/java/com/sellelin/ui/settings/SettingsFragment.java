/*
 * Shows the app's settings screen from the preferences XML, filling the spa list from SpaRegistry
 * names and ids and showing each setting's saved value as its summary. Saved values are read back
 * from the package's default preferences file, and change listeners keep the summaries current as
 * the user edits. An "other" category is visible only while spa id "99" is selected, both when the
 * screen opens and after each change, and showing it refreshes the capacity summary.
 */
package com.sellelin.ui.settings;

import com.sellelin.R;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.spa.data.SpaRegistry;

public final class SettingsFragment extends PreferenceFragmentCompat {

    public static final Companion Companion = new Companion();

    private EditTextPreference spaOtherCapacityPreference;

    /**
     * Looked up once at creation and stays null if the XML has no such category, which is why
     * every use checks it.
     */
    private PreferenceCategory otherPreferenceCategory;

    // The "other" category is only shown for the "99" spa selection
    private final void updateCapacityVisibility(String selectedSpaId) {
        if (Intrinsics.areEqual(selectedSpaId, "99")) {
            if (otherPreferenceCategory != null) {
                otherPreferenceCategory.setVisible(true);
            }
            // The capacity summary is reloaded from storage each time the category is shown;
            // hiding the category leaves the summary untouched.
            restorePreferenceValue(findPreference("spa_other_capacity"));
            return;
        }

        if (otherPreferenceCategory != null) {
            otherPreferenceCategory.setVisible(false);
        }
    }

    /**
     * Returns null when getActivity() yields no context. The file name is the package name plus
     * "_preferences", the naming used for the default preferences file, so this reads what the
     * preference screen saves.
     */
    private final SharedPreferences getPreferences() {
        Context hostContext = getActivity();
        SharedPreferences preferences = null;
        if (hostContext != null) {
            Context context = getContext();
            String packageName = null;
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    packageName = applicationContext.getPackageName();
                }
            }
            preferences = hostContext.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Runs each time the capacity dialog binds its EditText, so the number-only keyboard and hint
     * apply on every open, not just the first.
     */
    private final void configureCapacityInput(final EditText editText) {
        editText.setHint(getString(R.string.capacity_hint));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Reads the stored string under the preference's key, using "" when the key is absent or
     * preferences are unavailable. A list preference shows the label of the matching entry value:
     * if "99" sits at entry-value index 3, the summary is entries[3]. A value not among the entry
     * values, such as "", gives index -1 and a null summary. Other preference types show the raw
     * string.
     */
    private final void restorePreferenceValue(Preference preference) {
        SharedPreferences preferences = getPreferences();
        String valueString = "";
        if (preferences != null) {
            String string = preferences.getString(preference != null ? preference.getKey() : null, valueString);
            valueString = string != null ? string : "";
        }

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(valueString);

            CharSequence[] entries = listPreference.getEntries();
            listPreference.setSummary(index >= 0 ? entries[index] : null);
            return;
        }

        if (preference != null) {
            preference.setSummary(valueString);
        }
    }

    /**
     * The spa list must already have its entries and entry values, as onCreatePreferences sets
     * them, or its summary resolves to null.
     */
    private final void restoreAllPreferences() {
        restorePreferenceValue(findPreference("spa_selection_preference"));
        restorePreferenceValue(findPreference("default_location_preference"));
        restorePreferenceValue(findPreference("spa_other_capacity"));
    }


    private final void bindPreferenceListeners() {
        ListPreference spaSelectionPreference = findPreference("spa_selection_preference");
        if (spaSelectionPreference != null) {
            // The listener runs before the new value is saved, so the summary is built from
            // newValue rather than from storage; returning true lets the change be stored.
            spaSelectionPreference.setOnPreferenceChangeListener((preferenceParam, newValueParam) -> {
                ListPreference pref = (ListPreference) preferenceParam;
                int index= pref.findIndexOfValue(newValueParam.toString());
                CharSequence[] entries = pref.getEntries();
                pref.setSummary(index >= 0 ? entries[index] : null);
                // Visibility follows the chosen id at once, so picking "99" shows the other
                // category without reopening the screen.
                updateCapacityVisibility(newValueParam.toString());
                return true;
            });
        }

        ListPreference defaultLocationPreference = findPreference("default_location_preference");
        if (defaultLocationPreference != null) {
            defaultLocationPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                ListPreference pref = (ListPreference) preference;
                int index = pref.findIndexOfValue(newValue.toString());
                CharSequence[] entries = pref.getEntries();
                pref.setSummary(index >= 0 ? entries[index] : null);
                return true;
            });
        }

        EditTextPreference spaCapacityPreference = findPreference("spa_other_capacity");
        if (spaCapacityPreference != null) {
            spaCapacityPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                // The capacity summary is simply the text entered.
                preference.setSummary(newValue.toString());
                return true;
            });
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String
            rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        otherPreferenceCategory = findPreference("other_preference_category");

        spaOtherCapacityPreference = findPreference("spa_other_capacity");
        if (spaOtherCapacityPreference != null) {
            spaOtherCapacityPreference.setOnBindEditTextListener(editText -> configureCapacityInput(editText));
        }

        // Names and ids must line up index by index, since summaries map a stored id to the label
        // at the same index.
        ListPreference spaSelectionPreference = findPreference("spa_selection_preference");
        if (spaSelectionPreference != null) {
            spaSelectionPreference.setEntries(SpaRegistry.INSTANCE.getSpaNames());
        }
        if (spaSelectionPreference != null) {
            spaSelectionPreference.setEntryValues(SpaRegistry.INSTANCE.getSpaIds());
        }

        // Runs after the entries are set, so list summaries can resolve stored ids.
        restoreAllPreferences();

        SharedPreferences preferences = getPreferences();
        // With no stored selection the id is "", which keeps the other category hidden.
        String selectedSpaId = "";
        if (preferences != null) {
            String string = preferences.getString("spa_selection_preference", "");
            selectedSpaId = string != null ? string : "";
        }
        updateCapacityVisibility(selectedSpaId);

        bindPreferenceListeners();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
