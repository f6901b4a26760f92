// Stand-in for XXPermissions' callback: onGranted gets the granted permissions, onDenied the denied ones; by
// default onDenied tells onGranted that not all the asked permissions were granted.
package com.hjq.permissions;

import java.util.ArrayList;
import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
        onGranted(new ArrayList<>(), false);
    }
}
