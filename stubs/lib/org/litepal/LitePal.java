// Stand-in for LitePal (an ORM): the app keeps no tables in it, so initialize keeps the application context only.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }
}
