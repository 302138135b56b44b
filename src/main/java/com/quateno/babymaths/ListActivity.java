/*
 * Shows the print screen by hosting a PrintFragment in this activity's layout.
 */
package com.quateno.babymaths;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quateno.babymaths.ui.main.ui.print.PrintFragment;

public class ListActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492915);
        // Only on first creation; on recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(2131296433, PrintFragment.newInstance()).commit();
        }
    }
}
