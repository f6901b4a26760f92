package com.melrivel.signname.util;

import com.melrivel.signname.App;
import com.melrivel.signname.R;

/**
 * The support QQ shown on About and in the purchase notes.
 */
public class AppInfo {

    public static String qq;
    public static String serviceQq;

    public static void init() {
        qq = App.getContext().getString(R.string.service_qq);
        serviceQq = qq;
    }
}
