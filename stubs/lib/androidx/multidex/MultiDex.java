// Stand-in for the multidex installer MultiDex. ART loads every dex file of the APK by itself,
// so install has only to check that it runs on ART (Android 5.0 or newer).
package androidx.multidex;

import android.content.Context;
import android.os.Build;

public class MultiDex {
    public static void install(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            throw new IllegalStateException("multidex needs Android 5.0 or newer");
        }
    }
}
