// Stand-in for the ad SDK's splash ad: a placeholder that counts down from five seconds; a tap skips
// it, the end of the countdown is its time-over.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView view;
    private final CharSequence words;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private int secondsLeft = 5;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft == 0) {
                end(false);
                return;
            }
            view.setText(words + "  跳过 " + secondsLeft--);
            handler.postDelayed(this, 1000);
        }
    };

    TTSplashAd(TextView view) {
        this.view = view;
        words = view.getText();
        // A tap counts as a skip and calls onAdSkip; the SDK reports taps through onAdClicked, and
        // onAdShow is never called here.
        view.setOnClickListener(v -> end(true));
        tick.run();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    /** 2: a page ad; 4 would be a download ad. */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener appDownloadListener) {
        downloadListener = appDownloadListener;
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        handler.removeCallbacks(tick);
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }
}
