// Stand-in for the ad SDK's full-screen ad: a full-screen placeholder that a tap closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    /**
     * Only onAdClose here; the SDK's listener also has onAdShow, onAdVideoBarClick,
     * onVideoComplete and onSkippedVideo.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = TTAdNative.label(activity, "全屏广告 · 点击关闭");
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
