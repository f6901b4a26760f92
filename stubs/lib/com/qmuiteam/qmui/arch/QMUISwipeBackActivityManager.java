// Stand-in for QMUI's swipe-back init: QMUI's swipe-back is not rebuilt, so init keeps the application only.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
