/*
 * Inflates activity_start and keeps its bottom navigation view in navView, next to the root
 * returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quateno.babymaths.R;

/**
 * View binding of the layout activity_start.
 */
public final class StartBinding {
    private final View rootView;
    public final BottomNavigationView navView;

    private StartBinding(View rootView) {
        this.rootView = rootView;
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static StartBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout parameters from its layout_ attributes
        // until it is attached somewhere.
        return new StartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }
}
