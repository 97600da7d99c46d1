/*
 * Inflates activity_main and finds navView once, so callers reach the bottom navigation through a
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellelin.R;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
    private final View rootView;
    public final BottomNavigationView navView;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        this.navView = rootView.findViewById(R.id.navView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent given, LayoutInflater drops the root's XML layout parameters until a
        // window or parent supplies new ones.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
