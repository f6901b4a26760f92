/*
 * Signature editor that shows the chosen photo beneath a StickerView, with a horizontal list of
 * signature images from the app's sign folder; tapping one adds it as a sticker. The add button
 * opens SignActivity, and a result for request 10010 puts the new signature first in the list.
 * Saving asks whether to save or share and stores the choice in shareMode. It then calls the
 * inherited requestAction, and performAction snapshots contentView to a PNG in the signimg folder.
 */
package com.melrivel.signname.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.melrivel.signname.App;
import com.melrivel.signname.R;
import com.melrivel.signname.ad.AdTimeConfig;
import com.melrivel.signname.e.ImageListAdapter;
import com.melrivel.signname.h.ImageFileUtils;
import com.melrivel.signname.h.ShareUtils;
import com.melrivel.signname.view.StickerView;

import java.io.File;
import java.util.ArrayList;

public class ImgSignActivity extends AdTimeConfig {

    @BindView
    FrameLayout bannerView;

    @BindView
    QMUITopBarLayout topBar;

    @BindView
    ViewGroup contentView;

    @BindView
    StickerView stickerView;

    @BindView
    ImageView iv;

    @BindView
    RecyclerView list;

    private String imagePath;
    private ImageListAdapter adapter;
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_sign;
    }

    /**
     * The photo path travels in the imgPath extra, which initView reads back.
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, ImgSignActivity.class);
        intent.putExtra("imgPath", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        topBar.setTitle("签名");
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);

        imagePath = getIntent().getStringExtra("imgPath");
        com.bumptech.glide.Glide.with(activity).load(imagePath).into(iv);

        adapter = new ImageListAdapter(imagePaths);
        // Each tap decodes the listed file into a bitmap and passes it to the sticker view.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            String path = adapter.getItem(position);
            stickerView.addSticker(BitmapFactory.decodeFile(path));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);

        File file = new File(App.getInstance().getSignDir());
        // listFiles returns null on an I/O error, and its order isn't specified, so the list
        // follows whatever order the file system gives.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    adapter.addData(file1.getAbsolutePath());
                }
            }
        }

        showBannerAd(bannerView);
    }

    @Override
    protected void performAction() {
        super.performAction();
        // Posted to the top bar's queue so the snapshot runs after the current call returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                saveStickerImage();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("imgPath");
            // Inserting at index 0 shows the newest signature first; notifyDataSetChanged redraws
            // the whole list.
            adapter.addData(0, path);
            adapter.notifyDataSetChanged();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick
    public void onViewClick(View v) {
        SignActivity.start(activity);
    }

    private void onSaveClick(View v) {
        showSaveDialog();
    }

    /**
     * Last choice from the save dialog: 0 saves to the gallery and 1 shares. It keeps that value
     * until the dialog is used again.
     */
    private int shareMode = 0;

    private void saveStickerImage() {
        // Sticker selection is cleared before the drawing cache captures contentView.
        stickerView.clearSelection();
        contentView.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is turned off below, since the copy must
        // outlive it. A cache that can't be built gives no bitmap, and nothing is saved.
        Bitmap cache = contentView.getDrawingCache();
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        contentView.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            // Files are named by the current time in milliseconds, for example signimg/ + 1234567
            // + .png, so repeated saves don't overwrite each other unless two fall in the same
            // millisecond.
            String path = App.getInstance().getSignImgDir() + System.currentTimeMillis() + ".png";
            ImageFileUtils.saveBitmap(bitmap, path);
            if(shareMode == 0){
                // Saving scans the file into the gallery and shows a tip; sharing hands the same
                // file to ShareUtils without a gallery scan.
                ImageFileUtils.refreshGallery(this, path);
                showTip(contentView, "保存成功");
            }else {
                ShareUtils.shareImage(context, path);
            }
        }
    }

    private void showSaveDialog() {
        String[] items = {"保存到本地", "分享"};
        QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(activity);
        dialog.addItems(items, (dialog1, which) -> {
            // which is the index of the tapped item: 0 for save and 1 for share.
            shareMode = which;
            requestAction();
            dialog1.dismiss();
        });
        dialog.show();
    }

}
