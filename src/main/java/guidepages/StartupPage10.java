/*
 * Shows startup_page_10: Fragment inflates the layout passed to its constructor; nothing else
 * here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 10 of the start-up guide.
 */
public class StartupPage10 extends Fragment {

    public StartupPage10() {
        super(R.layout.startup_page_10);
    }
}
