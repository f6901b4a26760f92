/*
 * Holds one shared instance that creates ad loaders and starts the ad SDK with the stored
 * personalised-ads switch. The switch is kept in the "ad" preferences. setNoticeOpen both stores a
 * new value and hands it to the SDK, so the stored value and the SDK stay in step.
 */
package com.melrivel.signname.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melrivel.signname.App;

/**
 * The ad service: starts it, creates its loaders, and keeps the personalised-ads switch, which it
 * hands to the service.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.start(isNoticeOpen(), callback);
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.createAdNative(context);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isNoticeOpen() {
        // Defaults to on while nothing has been stored.
        return prefs().getBoolean("notice_open", true);
    }

    public static void setNoticeOpen(boolean open) {
        prefs().edit().putBoolean("notice_open", open).apply();
        TTAdSdk.setPersonalised(open);
    }
}
