/*
 * Shows startup_page_5: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 5 of the start-up guide.
 */
public class StartupPage5 extends Fragment {

    public StartupPage5() {
        super(R.layout.startup_page_5);
    }
}
