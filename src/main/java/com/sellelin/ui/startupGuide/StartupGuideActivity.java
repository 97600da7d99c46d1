/*
 * Shows a ten-page startup guide in a swipeable pager with tabs, and on opening offers to go to
 * the spa settings when no spa has been chosen yet. onCreate binds the TabLayout to the pager and
 * fills the pager through setupPages. It then checks the saved spa selection and, if it is unset,
 * queues showSettingsPrompt to run after the current setup work. The prompt either closes or
 * starts MainActivity with an extra asking it to show the settings.
 */
package com.sellelin.ui.startupGuide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.sellelin.MainActivity;
import com.sellelin.R;
import com.google.android.material.tabs.TabLayout;

import guidepages.StartupPage1;
import guidepages.StartupPage10;
import guidepages.StartupPage2;
import guidepages.StartupPage3;
import guidepages.StartupPage4;
import guidepages.StartupPage5;
import guidepages.StartupPage6;
import guidepages.StartupPage7;
import guidepages.StartupPage8;
import guidepages.StartupPage9;
import guidepages.StartupPagerAdapter;

public class StartupGuideActivity extends AppCompatActivity {

    private ViewPager guidePager;

    private StartupPagerAdapter pagerAdapter;

    /**
     * Guards the settings check inside onCreate; it starts false for each new activity instance.
     */
    private boolean spaPromptShown = false;

    private ConstraintLayout rootLayout;

    /**
     * Pages appear in the order they are added, so the titles Page 1 to Page 10 match their
     * positions; the new adapter replaces any earlier one on the pager.
     */
    private void setupPages(ViewPager viewPager) {
        pagerAdapter = new StartupPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addPage(new StartupPage1(), "Page 1");
        pagerAdapter.addPage(new StartupPage2(), "Page 2");
        pagerAdapter.addPage(new StartupPage3(), "Page 3");
        pagerAdapter.addPage(new StartupPage4(), "Page 4");
        pagerAdapter.addPage(new StartupPage5(), "Page 5");
        pagerAdapter.addPage(new StartupPage6(), "Page 6");
        pagerAdapter.addPage(new StartupPage7(), "Page 7");
        pagerAdapter.addPage(new StartupPage8(), "Page 8");
        pagerAdapter.addPage(new StartupPage9(), "Page 9");
        pagerAdapter.addPage(new StartupPage10(), "Page 10");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The positive button launches MainActivity with popUpToSettings set to 1. The negative one
     * only dismisses, which leaves the spa unset, so the prompt shows again the next time the
     * guide is created.
     */
    public void showSettingsPrompt() {
        AlertDialog alertDialog;

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.spa_settings_dialog_title));
        alertDialog.setMessage(getString(R.string.pop_up_window_message));
        alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );

        alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.settings_page_title),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The application context is enough here because the Intent only names the
                        // target component and the extra.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("popUpToSettings", 1);
                        startActivity(intent);
                    }
                }
        );
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_guide);

        rootLayout = findViewById(R.id.startup_guide_main_content);

        setTitle(getString(R.string.start_up_guide_page_title));

        guidePager = findViewById(R.id.startupGuideViewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        // The tabs are bound before the pager has an adapter; setupWithViewPager keeps listening
        // for adapter changes, so the tabs are created once setupPages sets it.
        tabLayout.setupWithViewPager(guidePager);

        setupPages(guidePager);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "-1" is the default returned when no selection has been saved, so reading back "-1"
        // means no spa has been chosen.
        if (!spaPromptShown) {
            // Prompt for the spa settings when no spa has been selected yet
            if (preferences.getString(
                    "spa_selection_preference",
                    "-1"
            ).equals("-1")) {
                // Posting to the root view delays the dialog until the view is attached and
                // onCreate has finished, rather than showing it partway through setup.
                rootLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showSettingsPrompt();
                    }
                });
            }
            spaPromptShown = true;
        }

    }
}
