/*
 * Shows startup_page_6: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 6 of the start-up guide.
 */
public class StartupPage6 extends Fragment {

    public StartupPage6() {
        super(R.layout.startup_page_6);
    }
}
