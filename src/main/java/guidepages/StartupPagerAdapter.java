/*
 * Keeps pages and titles in two private lists that only addPage fills, together, so index i of one
 * always matches index i of the other. The pager reads the count, page and title by position from
 * them, and a position past the end throws IndexOutOfBoundsException.
 */
package guidepages;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up guide's pages, in the order they are added, with their titles for the tabs.
 */
public class StartupPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    public StartupPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen reaches RESUMED; the other pages the adapter holds stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(Fragment page, String title) {
        pages.add(page);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
