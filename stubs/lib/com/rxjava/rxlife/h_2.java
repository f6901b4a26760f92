// Stand-in for rxjava-life's RxLife (shrunk name h_2): c(activity) ties a call to the activity's life.
package com.rxjava.rxlife;

import android.app.Activity;

public class h_2 {
    final Activity activity;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 c(Activity activity) {
        return new h_2(activity);
    }
}
