/*
 * Shows startup_page_9: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 9 of the start-up guide.
 */
public class StartupPage9 extends Fragment {

    public StartupPage9() {
        super(R.layout.startup_page_9);
    }
}
