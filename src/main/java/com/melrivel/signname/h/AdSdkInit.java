package com.melrivel.signname.h;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melrivel.signname.R;

/**
 * Hands the ad app id to the ad SDK at start; AdManager.init starts it once the launch allows ads.
 */
public class AdSdkInit {

    public static void init(Application app) {
        TTAdSdk.init(app, app.getString(R.string.ad_app_id));
    }
}
