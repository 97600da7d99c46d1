package com.sellelin.ui.startupGuide;

import res.LayoutResources;
import res.ResourceIds;
import res.StringResources;

import pages.StartUpPagerAdapter;
import pages.GuidePage1Fragment;
import pages.GuidePage2Fragment;
import pages.GuidePage3Fragment;
import pages.GuidePage4Fragment;
import pages.GuidePage5Fragment;
import pages.GuidePage6Fragment;
import pages.GuidePage7Fragment;
import pages.GuidePage8Fragment;
import pages.GuidePage9Fragment;
import pages.GuidePage10Fragment;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class StartUpGuideFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private boolean startupDialogShown;

    public StartUpGuideFragment() {
        super(LayoutResources.fragment_start_up_guide);
    }

    /**
     * The pages live inside this fragment, so they go through the child fragment manager. The
     * addFragment order is the page order, ten pages in all.
     */
    private final void setupPager(final ViewPager pager) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        StartUpPagerAdapter adapter = new StartUpPagerAdapter(childFragmentManager);
        adapter.addFragment(new GuidePage1Fragment());
        adapter.addFragment(new GuidePage2Fragment());
        adapter.addFragment(new GuidePage3Fragment());
        adapter.addFragment(new GuidePage4Fragment());
        adapter.addFragment(new GuidePage5Fragment());
        adapter.addFragment(new GuidePage6Fragment());
        adapter.addFragment(new GuidePage7Fragment());
        adapter.addFragment(new GuidePage8Fragment());
        adapter.addFragment(new GuidePage9Fragment());
        adapter.addFragment(new GuidePage10Fragment());
        pager.setAdapter(adapter);
    }

    private final void showSkipDialog() {
        final StartUpGuideFragment fragment = this;
        new AlertDialog.Builder(x1())
                .m(W(StringResources.guide_dialog_title))
                .f(W(StringResources.guide_dialog_message))
                .h(W(StringResources.guide_dialog_negative),(dialog, which) -> {
                    // Declining only closes the dialog and leaves the user in the guide.
                    dialog.dismiss();
                })
                .j(W(StringResources.guide_dialog_positive),(dialog, which) -> {
                    androidx.navigation.fragment.a_2.a(fragment)
                            .S(ResourceIds.guide_dialog_action);
                })
                .o();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View pagerView = view.findViewById(ResourceIds.guide_pager);
        ViewPager pager = (ViewPager) pagerView;
        View tabsView = view.findViewById(ResourceIds.guide_tabs);
        ((TabLayout) tabsView).setupWithViewPager(pager);

        // The tabs were linked before the pager has an adapter. TabLayout tracks the pager's
        // adapter changes, so the tabs fill in once setupPager sets it.
        setupPager(pager);
        // This uses the same file name as the settings screen, so it reads the spa choice saved
        // there. With no context the preferences stay null.
        Context preferenceContext = n();
        SharedPreferences sharedPreferences = null;
        if (preferenceContext != null) {
            String preferenceFileName = null;
            Context context = v();
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            if (applicationContext != null){
                preferenceFileName = applicationContext.getPackageName();
            }
            sharedPreferences = preferenceContext.getSharedPreferences(preferenceFileName  + "_preferences", Context.MODE_PRIVATE);
        }
        if (!startupDialogShown) {
            // A missing key reads as "-1". Null preferences give null, which never equals "-1", so
            // no dialog is shown then.
            String spaSelectionValue = sharedPreferences != null ? sharedPreferences.getString("spa_selection_preference", "-1") : null;
            // No spa selected yet
            if (StringsKt.equals(spaSelectionValue, "-1", false)) {
                showSkipDialog();
            }
            // This is set whether or not the dialog appeared, so a later onViewCreated on this
            // same instance skips the check. The flag is not saved to savedInstanceState, so a new
            // instance checks again.
            startupDialogShown = true;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
