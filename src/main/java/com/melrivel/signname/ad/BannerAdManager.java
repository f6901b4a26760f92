/*
 * One shared instance remembers the screen last passed to with and the banner loaded for it.
 * showBanner shows the held banner, or loads one and shows it when it arrives. preload loads
 * without a container, so a later showBanner can show at once. with must be called first, since
 * loading uses the held screen.
 */
package com.melrivel.signname.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads the banner ad of the screen given to with, and shows it in that screen's banner container.
 */
public class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();
    private Activity activity;
    private TTNativeExpressAd banner;

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public BannerAdManager with(Activity screen) {
        // A different screen drops the held banner, so a banner loaded for one screen is not shown
        // in another.
        if (activity != screen) {
            activity = screen;
            banner = null;
        }
        return this;
    }

    /** Loads a banner ahead; force loads a new one even when one is held. */
    public void preload(boolean force) {
        if (force || banner == null) {
            load(null);
        }
    }

    public void showBanner(FrameLayout container) {
        if (banner == null) {
            load(container);
        } else {
            show(container);
        }
    }

    private void load(FrameLayout container) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.dpWidth(activity), 60)
                .build();
        AdManager.getInstance().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the reply is kept. A null container means a preload, so
                // nothing is shown yet.
                banner = ads.get(0);
                if (container != null) {
                    show(container);
                }
            }
        });
    }

    private void show(FrameLayout container) {
        View view = banner.getExpressAdView();
        // A view can have only one parent, so the banner is taken out of its old container before
        // being added to this one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
