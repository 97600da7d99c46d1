/*
 * Hosts a ten-page startup guide in a ViewPager whose tabs follow the pages. When its view is
 * first created, it reads the spa selection from the package's default preferences file. If no
 * selection has been saved, it offers a dialog that either keeps the user on the guide or leaves
 * it through a navigation action. The check runs once per fragment instance.
 */
package com.sellelin.ui.startupGuide;

import com.sellelin.R;

import guidepages.StartupPagerAdapter;
import guidepages.StartupPage1;
import guidepages.StartupPage2;
import guidepages.StartupPage3;
import guidepages.StartupPage4;
import guidepages.StartupPage5;
import guidepages.StartupPage6;
import guidepages.StartupPage7;
import guidepages.StartupPage8;
import guidepages.StartupPage9;
import guidepages.StartupPage10;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class StartUpGuideFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /**
     * Kept on the instance rather than in saved state, so a view rebuilt on the same instance
     * skips the check, while a new instance checks again.
     */
    private boolean startupDialogShown;

    public StartUpGuideFragment() {
        // Passing the layout id lets Fragment inflate it, so no onCreateView is needed.
        super(R.layout.fragment_start_up_guide);
    }

    /**
     * The pages live inside this fragment, so they go through the child fragment manager. The
     * addPage order is the page order, ten pages in all.
     */
    private final void setupPager(final ViewPager pager) {
        StartupPagerAdapter adapter = new StartupPagerAdapter(getChildFragmentManager());
        adapter.addPage(new StartupPage1(), null);
        adapter.addPage(new StartupPage2(), null);
        adapter.addPage(new StartupPage3(), null);
        adapter.addPage(new StartupPage4(), null);
        adapter.addPage(new StartupPage5(), null);
        adapter.addPage(new StartupPage6(), null);
        adapter.addPage(new StartupPage7(), null);
        adapter.addPage(new StartupPage8(), null);
        adapter.addPage(new StartupPage9(), null);
        adapter.addPage(new StartupPage10(), null);
        pager.setAdapter(adapter);
    }

    /**
     * Cancelling only closes the dialog and leaves the user on the guide; confirming navigates
     * through this fragment's nav controller.
     */
    private final void showSkipDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.guide_dialog_title))
                .setMessage(getString(R.string.guide_dialog_message))
                .setNegativeButton(getString(R.string.guide_dialog_negative),(dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.guide_dialog_positive),(dialog, which) -> {
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.guide_dialog_action);
                })
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.guide_pager);
        TabLayout tabs = view.findViewById(R.id.guide_tabs);
        // The tabs are tied to the pager before it has an adapter; they fill in when setupPager
        // sets one.
        tabs.setupWithViewPager(pager);

        setupPager(pager);
        Context preferenceContext = getActivity();
        SharedPreferences sharedPreferences = null;
        if (preferenceContext != null) {
            String preferenceFileName = null;
            Context context = getContext();
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            if (applicationContext != null){
                preferenceFileName = applicationContext.getPackageName();
            }
            sharedPreferences = preferenceContext.getSharedPreferences(preferenceFileName  + "_preferences", Context.MODE_PRIVATE);
        }
        if (!startupDialogShown) {
            // A missing key yields "-1". With no preferences at all the value is null, which does
            // not equal "-1", so no dialog is shown.
            String spaSelectionValue = sharedPreferences != null ? sharedPreferences.getString("spa_selection_preference", "-1") : null;
            // No spa selected yet
            if (StringsKt.equals(spaSelectionValue, "-1", false)) {
                showSkipDialog();
            }
            // Set whether or not the dialog appeared, so later view creations skip the check.
            startupDialogShown = true;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
