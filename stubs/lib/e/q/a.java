// Stand-in for the multidex installer (shrunk name e.q.a). ART loads every dex file of the APK by itself,
// so l has only to check that it runs on ART (Android 5.0 or newer).
package e.q;

import android.content.Context;
import android.os.Build;

public class a {
    public static void l(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            throw new IllegalStateException("multidex needs Android 5.0 or newer");
        }
    }
}
