/*
 * Converts the display's pixel sizes into dp for ad slot sizes by dividing by the display density.
 */
package com.melrivel.signname.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad slots, from the display metrics.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dpWidth(Context context) {
        // 1080 px wide at density 3 gives 360 dp.
        return pxWidth(context) / metrics(context).density;
    }

    public static int pxWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int pxHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** px in dp. */
    public static float adHeight(Context context, int px) {
        // 2340 px at density 3 gives 780 dp.
        return px / metrics(context).density;
    }
}
