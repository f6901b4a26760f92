// Stand-in for PictureSelector: the builder, and a picker screen that lists the device's pictures
// (the DCIM and Pictures folders, newest first) in imageSpanCount columns through the image engine;
// tapping pictures picks them, and the picked ones go to the listener once maxSelectNum are picked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static ImageEngine engine;
    private static int spanCount = 4;
    private static int maxSelect = 1;
    private static OnResultCallbackListener<LocalMedia> listener;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Lists pictures; other media types are not rebuilt. */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine imageEngine) {
        engine = imageEngine;
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        maxSelect = max;
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        spanCount = count;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        if (mode == PictureConfig.SINGLE) maxSelect = 1;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> resultListener) {
        listener = resultListener;
        activity.startActivity(new Intent(activity, PickerActivity.class));
    }

    /** The picker screen. */
    public static class PickerActivity extends Activity {
        private final List<LocalMedia> picked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<File> pictures = new ArrayList<>();
            // This stub walks only the DCIM and Pictures folders on disk, unlike PictureSelector,
            // which finds pictures through the system media store.
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pictures);
            pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            GridLayout grid = new GridLayout(this);
            grid.setColumnCount(spanCount);
            int side = getResources().getDisplayMetrics().widthPixels / spanCount;
            for (File picture : pictures) {
                ImageView cell = new ImageView(this);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                grid.addView(cell, side, side);
                engine.loadGridImage(this, picture.getPath(), cell);
                cell.setOnClickListener(v -> pick(new LocalMedia(picture.getPath(), picture.getAbsolutePath())));
            }
            ScrollView scroll = new ScrollView(this);
            scroll.addView(grid);
            setContentView(scroll);
        }

        private static void collect(File dir, List<File> into) {
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File file : files) {
                if (file.isDirectory()) collect(file, into);
                else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) into.add(file);
            }
        }

        private void pick(LocalMedia media) {
            picked.add(media);
            // The result goes out as soon as maxSelectNum taps are counted, and a tap never
            // unselects a picture, unlike PictureSelector, where a tap toggles selection and the
            // picks are returned from its confirm button.
            if (picked.size() >= maxSelect) {
                listener.onResult(picked);
                finish();
            }
        }

        @Override
        public void onBackPressed() {
            listener.onCancel();
            super.onBackPressed();
        }
    }
}
