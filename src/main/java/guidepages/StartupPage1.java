/*
 * Shows startup_page_1: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 1 of the start-up guide.
 */
public class StartupPage1 extends Fragment {

    public StartupPage1() {
        super(R.layout.startup_page_1);
    }
}
