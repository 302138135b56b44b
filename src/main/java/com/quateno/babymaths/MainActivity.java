/*
 * Sets up the main screen: it hides the action bar, installs MainFragment, asks for privacy
 * consent if it has not been given, and initialises the ad SDK with callbacks that only log the
 * outcome. showConfirmDialog builds the privacy dialog with its text under the "hint" argument. It
 * tags the dialog so onCreate can find it later.
 */
package com.quateno.babymaths;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.huawei.appgallery.agd.core.api.AgdAdApi;
import com.huawei.appgallery.agd.core.api.AgdAdConfig;
import com.huawei.appgallery.agd.core.api.InitCallback;
import com.quateno.babymaths.ui.main.MainFragment;

import helper.ActivityHelper;

public class MainActivity extends AppCompatActivity {
    public final String tag = "MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492997);
        getSupportActionBar().hide();
        ActivityHelper.setup(this);
        if (savedInstanceState == null) {
            // commitNow runs the transaction before the consent check below; commit would only
            // schedule it to run later.
            getSupportFragmentManager().beginTransaction().replace(2131296433, MainFragment.newInstance()).commitNow();
        }
        // The tag lookup stops a recreated activity from adding a second dialog when the fragment
        // manager has already restored the first.
        if (!AppUtils.isPrivacyAgreed(this)
                && getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment") == null) {
            showConfirmDialog("用户隐私协议", getSupportFragmentManager());
        }
        AgdAdConfig adConfig = new AgdAdConfig.Builder()
                .debug(true)
                .build();
        AgdAdApi.init(this, adConfig, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.i(tag, "onInitSuccess with code");
            }
            @Override
            public void onInitFail(int code, String msg) {
                Log.i(tag, "onInitFail with code " + code + ", msg: " + msg);
            }
        });
    }

    public static void showConfirmDialog(String text, FragmentManager fragmentManager) {
        PrivacyPolicyDialog confirmDialogFragment = new PrivacyPolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", text);
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(fragmentManager, "ConfirmDialogFragment");
    }
}
