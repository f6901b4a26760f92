// Stand-in for rxjava-life's RxLife: toMain(activity) ties a call to the activity's life.
package com.rxjava.rxlife;

import android.app.Activity;

public class RxLife {
    final Activity activity;

    private RxLife(Activity activity) {
        this.activity = activity;
    }

    public static RxLife toMain(Activity activity) {
        return new RxLife(activity);
    }
}
