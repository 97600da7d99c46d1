/*
 * Shows startup_page_8: Fragment inflates the layout passed to its constructor; nothing else here.
 */
package guidepages;

import androidx.fragment.app.Fragment;

import com.sellelin.R;

/**
 * Page 8 of the start-up guide.
 */
public class StartupPage8 extends Fragment {

    public StartupPage8() {
        super(R.layout.startup_page_8);
    }
}
