/*
 * Shows startup_page_3: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 3 of the start-up guide.
 */
public class StartupPage3 extends Fragment {

    public StartupPage3() {
        super(R.layout.startup_page_3);
    }
}
