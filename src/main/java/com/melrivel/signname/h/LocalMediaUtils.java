package com.melrivel.signname.h;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class LocalMediaUtils {

    /** The picked picture's file path: its real path when it has one. */
    public static String getPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }
}
