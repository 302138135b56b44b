/*
 * Robolectric tests of two package checks: the fixed package-name test in TrustedPackageCheck, and
 * the capability codes RewardConditionCheck reports from installed packages. The install helper
 * registers fake packages with Robolectric's package manager, so one test can step a package
 * through versions and metadata and assert after each step.
 */
package com.huawei.appgallery.agd.core.impl.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.huawei.appgallery.agd.common.application.ApplicationWrapper;
import com.huawei.appgallery.agd.core.impl.store.base.TrustedPackageCheck;
import com.huawei.appgallery.agd.core.impl.store.carddata.RewardConditionCheck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreChecksTest {
    @Before
    public void initWrapper() {
        ApplicationWrapper.init(RuntimeEnvironment.getApplication());
    }

    private static void install(String packageName, int versionCode, Bundle metaData) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionCode = versionCode;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.metaData = metaData;
        // Installing the same package name again replaces the earlier entry, which the later steps
        // rely on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void onlyTheListedPackagesAreTrusted() {
        assertTrue(TrustedPackageCheck.isTrustedPackage("com.huawei.hwid"));
        assertTrue(TrustedPackageCheck.isTrustedPackage("com.huawei.fastapp.dev"));
        assertFalse(TrustedPackageCheck.isTrustedPackage("com.example.game"));
        assertFalse(TrustedPackageCheck.isTrustedPackage(null));
    }

    @Test
    public void capabilityCodesFollowTheMarketVersionAndTheFence() {
        // With no market package the codes are empty; version 130200999 still gives empty, and
        // 130201000 is the first tested version that gives "1".
        assertEquals("", RewardConditionCheck.getCapabilityCodes());

        install("com.huawei.appmarket", 130200999, null);
        assertEquals("", RewardConditionCheck.getCapabilityCodes());

        install("com.huawei.appmarket", 130201000, null);
        assertEquals("1", RewardConditionCheck.getCapabilityCodes());

        // Installing the second package alone does not turn the fence on; only its metadata flag
        // set to true does, and the codes then become "1,2,3".
        install("com.huawei.hiai", 1, null);
        assertFalse(RewardConditionCheck.isUsageDurationFenceSupported());

        Bundle metaData = new Bundle();
        metaData.putBoolean("awareness_is_support_app_usage_duration_fence", true);
        install("com.huawei.hiai", 1, metaData);
        assertEquals("1,2,3", RewardConditionCheck.getCapabilityCodes());
    }
}
