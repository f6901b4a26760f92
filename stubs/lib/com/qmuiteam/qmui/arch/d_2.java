// Stand-in for QMUI's arch init (shrunk name d_2): QMUI's swipe-back is not rebuilt, so d keeps the application only.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class d_2 {
    private static Application application;

    public static void d(Application app) {
        application = app;
    }
}
