/*
 * Shows startup_page_7: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 7 of the start-up guide.
 */
public class StartupPage7 extends Fragment {

    public StartupPage7() {
        super(R.layout.startup_page_7);
    }
}
