package com.melrivel.signname.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.signname.App;
import com.melrivel.signname.R;

/**
 * The launch config: the ad switches that the app reads, and the per-channel states of the config
 * reply, kept for the next launch.
 */
public class AppConfig {

    public static boolean adDisabled;
    public static int splashStyle;
    public static int splashMode;
    public static int meizuCode;
    public static int baiduCode;
    public static int vacation;

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    private static void keep(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setAppName(String value) {
        keep("appName", value);
    }

    public static void setHuawei(String value) {
        keep("huawei", value);
    }

    public static void setVivo(String value) {
        keep("vivo", value);
    }

    public static void setXiaomi(String value) {
        keep("xiaomi", value);
    }

    public static void setOppo(String value) {
        keep("oppo", value);
    }

    /** The stored state of this build's channel, "1" while none is stored. */
    public static String getState() {
        return prefs().getString(App.getContext().getString(R.string.channel), "1");
    }

    /** The splash ad slot id; an empty one keeps the ads off. */
    public static String getCodeId() {
        return App.getContext().getString(R.string.splash_code_id);
    }
}
