/*
 * Shows startup_page_2: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 2 of the start-up guide.
 */
public class StartupPage2 extends Fragment {

    public StartupPage2() {
        super(R.layout.startup_page_2);
    }
}
