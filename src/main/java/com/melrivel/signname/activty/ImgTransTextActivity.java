/*
 * Decodes the chosen photo scaled down to about MAX_SIDE, then rewrites every pixel. Light pixels
 * become transparent; dark ones become black in mode 0 or keep their colour, fully opaque, in mode
 * 1. The result is shown at once and kept in signature, which save writes as a PNG into the sign
 * folder. Path and mode arrive as the "imgPath" and "mode" extras from start, and mode defaults to
 * 0.
 */
package com.melrivel.signname.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.melrivel.signname.App;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.h.ImageFileUtils;

/**
 * Makes a photo of handwriting into a signature: its light ground becomes transparent; mode 0
 * draws the strokes black, mode 1 keeps their colour. Save writes it into the sign folder.
 */
public class ImgTransTextActivity extends BaseActivity {

    /** A pixel at least this light (0 to 255) is ground. */
    private static final int LIGHT = 150;
    /** Photos are read at most about this many pixels wide or high. */
    private static final int MAX_SIDE = 1600;
    private Bitmap signature;

    public static void start(Context context, String imagePath, int mode) {
        Intent intent = new Intent(context, ImgTransTextActivity.class);
        intent.putExtra("imgPath", imagePath);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_trans_text;
    }

    @Override
    protected void initView() {
        initTopBar("透明签名").addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        signature = toSignature(decode(getIntent().getStringExtra("imgPath")), getIntent().getIntExtra("mode", 0));
        ((ImageView) findViewById(R.id.iv)).setImageBitmap(signature);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the power-of-two sample size can be chosen before
        // any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. A 4000 by 3000 photo goes 4000,
        // 2000, 1000 and is read with sample 4 as 1000 by 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap toSignature(Bitmap photo, int mode) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Perceived lightness with weights 0.299, 0.587 and 0.114. White gives 255 and turns
            // transparent; pure red gives 76 and is kept as ink.
            int light = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            // OR-ing 0xFF000000 sets alpha to full, so a kept pixel is opaque even where the photo
            // had some transparency.
            pixels[i] = light >= LIGHT ? Color.TRANSPARENT : mode == 0 ? Color.BLACK : c | 0xFF000000;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void save() {
        ImageFileUtils.saveBitmap(signature, App.getInstance().getSignDir() + System.currentTimeMillis() + ".png");
        showTip(findViewById(R.id.iv), "保存成功");
    }
}
