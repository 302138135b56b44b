/*
 * Launches StartActivity and checks two things. The privacy dialog appears on a first launch and
 * stays away once agreement is stored. The bottom navigation bar also switches the nav host
 * between its home, dashboard and print screens. After every selection the main looper is idled so
 * the navigation transaction has run before the shown fragment is inspected.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quateno.babymaths.ui.main.ui.dashboard.DashboardFragment;
import com.quateno.babymaths.ui.main.ui.home.HomeFragment;
import com.quateno.babymaths.ui.main.ui.print.PrintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void bottomNavigationMovesBetweenItsScreensAndPrivacyDialogShowsUntilAgreed() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing has been agreed yet in this test, so the dialog tagged ConfirmDialogFragment
        // must be the privacy dialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment") instanceof PrivacyPolicyDialog);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_start);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof HomeFragment);

        // Selecting a menu item is what triggers navigation; the idle that follows commits the
        // fragment change.
        activity.binding.navView.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_dashboard, navController.getCurrentDestination().getId());
        assertTrue(shown(activity) instanceof DashboardFragment);

        activity.binding.navView.setSelectedItemId(R.id.navigation_print);
        shadowOf(Looper.getMainLooper()).idle();
        // For the print tab only the shown fragment's type is checked; the destination ID is not
        // asserted.
        assertTrue(shown(activity) instanceof PrintFragment);
        activity.binding.navView.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);

        // Storing agreement before a second launch means that activity's creation must skip the
        // privacy dialog.
        AppUtils.setPrivacyAgreed(activity, true);
        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment"));
    }

    private static Fragment shown(StartActivity activity) {
        // The nav host keeps the current destination's fragment as its primary navigation fragment
        // in its child manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_start)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
