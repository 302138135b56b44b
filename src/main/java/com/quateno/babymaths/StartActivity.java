/*
 * Hosts the bottom-navigation screen: it inflates the view binding, asks for privacy consent if it
 * has not been given, and links the bottom navigation view to the navigation controller. Selecting
 * an item then switches the destination. showConfirmDialog builds the same privacy dialog as
 * MainActivity's, under the same tag.
 */
package com.quateno.babymaths;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.StartBinding;

public class StartActivity extends AppCompatActivity {
    public StartBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = StartBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        if (!AppUtils.isPrivacyAgreed(this)) {
            showConfirmDialog("用户隐私协议", getSupportFragmentManager());
        }
        BottomNavigationView bottomNavigationView = findViewById(2131296678);
        new AppBarConfiguration.Builder(2131296687, 2131296685, 2131296689, 2131296688).build();
        // The content view must be set first, since the controller is found through the host view
        // inside it.
        NavController navController = Navigation.findNavController(this, 2131296676);
        // Tapping a bottom item navigates to the destination with the matching id, and the
        // selected item follows destination changes.
        NavigationUI.setupWithNavController(this.binding.navView, navController);
    }

    public static void showConfirmDialog(String text, FragmentManager fragmentManager) {
        PrivacyPolicyDialog confirmDialogFragment = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", text);
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(fragmentManager, "ConfirmDialogFragment");
    }
}
