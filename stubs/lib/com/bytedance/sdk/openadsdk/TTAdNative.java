// Stand-in for the ad SDK's loader: once the service is started and the slot has an id, each load
// hands over a placeholder ad at once, sized to the slot; otherwise it reports an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Loads at once, so the timeout is never reached. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (ready(slot)) listener.onSplashAdLoad(new TTSplashAd(placeholder(slot)));
        else listener.onError(40001, "ad service not started or slot without id");
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (ready(slot)) listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        else listener.onError(40001, "ad service not started or slot without id");
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (ready(slot)) listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(placeholder(slot))));
        else listener.onError(40001, "ad service not started or slot without id");
    }

    private static boolean ready(AdSlot slot) {
        return TTAdSdk.isInitSuccess() && !TextUtils.isEmpty(slot.codeId);
    }

    private TextView placeholder(AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = label(context, "广告");
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.width * density), (int) (slot.height * density)));
        return view;
    }

    /** The placeholder: dark words on an amber ground, marked when the ads are personalised. */
    static TextView label(Context context, String words) {
        TextView view = new TextView(context);
        view.setText(TTAdSdk.personalised ? words + "（个性化）" : words);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFFFC870);
        return view;
    }
}
