package com.melrivel.signname.ad;

import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.loginAndVip.ui.VipDialog;
import com.melrivel.signname.loginAndVip.ui.VipDialogListener;

import java.util.function.Consumer;

/**
 * Base of the screens whose actions may wait for a full-screen ad: startAction is the VIP gate,
 * requestAction the ad gate, and performAction the action itself. An ad that fails to load lets
 * the action go on.
 */
public abstract class AdTimeConfig extends BaseActivity {

    /** The least time between two full-screen ads, in ms; LauncherActivity sets it. */
    public static long adInterval = 1000 * 60 * 2;
    private static long lastAdTime;
    private TTFullScreenVideoAd preloadedAd;

    /** The action; the subclass does its work here. */
    protected void performAction() {
    }

    /** A VIP goes on at once; others get the VIP dialog, where the ad choice goes on after an ad. */
    protected void startAction() {
        VipDialog.showIfNotVip(this, new VipDialogListener() {
            @Override
            public void onAlreadyVip() {
                performAction();
            }

            @Override
            public void onClose() {
                showFullScreenAd();
            }
        }, AppConfig.adDisabled);
    }

    /** With the ads on and adInterval past since the last full-screen ad, one is shown first. */
    protected void requestAction() {
        if (!AppConfig.adDisabled && SystemClock.elapsedRealtime() - lastAdTime >= adInterval) {
            showFullScreenAd();
        } else {
            performAction();
        }
    }

    protected void preloadAd() {
        loadFullScreenAd(ad -> preloadedAd = ad, () -> { });
    }

    protected void showBannerAd(FrameLayout container) {
        if (!AppConfig.adDisabled) {
            BannerAdManager.getInstance().with(this).showBanner(container);
        }
    }

    private void showFullScreenAd() {
        TTFullScreenVideoAd ad = preloadedAd;
        preloadedAd = null;
        if (ad != null) {
            show(ad);
        } else {
            loadFullScreenAd(this::show, this::performAction);
        }
    }

    private void show(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(() -> {
            lastAdTime = SystemClock.elapsedRealtime();
            performAction();
        });
        ad.showFullScreenVideoAd(this);
    }

    private void loadFullScreenAd(Consumer<TTFullScreenVideoAd> onLoad, Runnable onFail) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.dpWidth(this), ScreenUtils.adHeight(this, ScreenUtils.pxHeight(this)))
                .build();
        AdManager.getInstance().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", message);
                onFail.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                onLoad.accept(ad);
            }
        });
    }
}
