// Stand-in for XXPermissions: with(activity).permission(name).request(callback) checks the asked
// permissions, reports the granted ones to onGranted and the denied ones to onDenied, and asks for the denied ones
// (all-files access through its settings page) so that the next try can pass.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private static final String ALL_FILES = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static boolean checkMode;
    private final Activity activity;
    private final List<String> asked = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static void setCheckMode(boolean mode) {
        checkMode = mode;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        asked.add(permission);
        return this;
    }

    /** All-files access is granted as an app op, not as a runtime permission. */
    private boolean allFilesAllowed() {
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        return ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            boolean has = ALL_FILES.equals(permission) ? allFilesAllowed()
                    : activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (has ? granted : denied).add(permission);
        }
        if (checkMode) Log.d("XXPermissions", "granted " + granted + ", denied " + denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        if (denied.contains(ALL_FILES)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.requestPermissions(denied.toArray(new String[0]), 1);
        }
        callback.onDenied(denied, false);
    }
}
