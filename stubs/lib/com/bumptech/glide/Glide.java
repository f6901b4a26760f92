// Stand-in for Glide: with(context).load(path).into(view) decodes the picture file into the
// view, scaled down by powers of two to about the view's width (the screen's until it has one).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Glide {
    private String path;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String picturePath) {
        path = picturePath;
        return this;
    }

    public void into(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : view.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
