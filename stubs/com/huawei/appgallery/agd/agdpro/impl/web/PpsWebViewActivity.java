// Stand-in for the ad SDK's PPS landing page activity; the SDK's page isn't here.
package com.huawei.appgallery.agd.agdpro.impl.web;

import android.app.Activity;

public class PpsWebViewActivity extends Activity {
}
