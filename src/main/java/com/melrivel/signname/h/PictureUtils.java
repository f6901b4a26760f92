package com.melrivel.signname.h;

import com.luck.picture.lib.engine.ImageEngine;

public class PictureUtils {

    /** The picker's thumbnails, loaded through Glide. */
    public static ImageEngine getImageEngine() {
        return (context, path, view) -> com.bumptech.glide.Glide.with(context).load(path).into(view);
    }
}
