/*
 * Shows startup_page_4: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 4 of the start-up guide.
 */
public class StartupPage4 extends Fragment {

    public StartupPage4() {
        super(R.layout.startup_page_4);
    }
}
