// Stand-in for the ad SDK's entry (an ad service, not rebuilt): init keeps the app id, start starts the
// service, and every ad it serves is a plain placeholder view (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static String appId;
    private static boolean started;
    static boolean personalised = true;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void start(boolean personalise, InitCallback callback) {
        personalised = personalise;
        started = !TextUtils.isEmpty(appId);
        if (started) callback.success();
        else callback.fail(4000, "TTAdSdk.init has no app id");
    }

    public static boolean isInitSuccess() {
        return started;
    }

    /** Whether the ads may be personalised. */
    public static void setPersonalised(boolean on) {
        personalised = on;
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
