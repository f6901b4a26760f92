/*
 * Home screen where each image button first gets a picture, from the camera or the gallery, and
 * then opens the editor chosen by that button. onViewClick stores the clicked id and either calls
 * performAction at once or goes through the inherited startAction. performAction posts the source
 * dialog, and the chosen path reaches openEditor from the gallery callback or, for the camera,
 * from onActivityResult. clickedId is the only state carried across these asynchronous steps.
 */
package com.melrivel.signname;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.melrivel.signname.activty.ImgSignActivity;
import com.melrivel.signname.activty.ImgTextActivity;
import com.melrivel.signname.activty.ImgTransTextActivity;
import com.melrivel.signname.activty.SettingActivity;
import com.melrivel.signname.ad.AdTimeConfig;
import com.melrivel.signname.ad.AppConfig;
import com.melrivel.signname.ad.BannerAdManager;
import com.melrivel.signname.h.LocalMediaUtils;
import com.melrivel.signname.h.PictureUtils;
import com.rmondjone.camera.CameraActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class MainActivity extends AdTimeConfig {

    @BindView
    FrameLayout bannerView;

    @BindView
    QMUITopBarLayout topBar;

    /**
     * Id of the last tapped button, read later by openEditor; a new tap before a pick returns
     * changes which editor opens.
     */
    private int clickedId;

    @OnClick
    public void onViewClick(View view) {
        clickedId = view.getId();
        // iv4 and iv5 skip the inherited startAction and go straight to the source dialog, while
        // iv2 and iv3 take the startAction route.
        if (clickedId == R.id.iv5 || clickedId == R.id.iv4) {
            performAction();
        } else {
            startAction();
        }
    }


    @Override
    protected void performAction() {
        super.performAction();
        // Posting to the top bar's queue shows the dialog after the current call returns rather
        // than inside it.
        topBar.post(this::showPickDialog);
    }

    private void showPickDialog() {
        String[] items = {"拍照", "本地相册"};
        QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(activity);
        // Item 0 starts the camera and any other index the gallery; the dialog is dismissed after
        // either one starts.
        dialog.addItems(items, (dialog1, which) -> {
            if (which == 0) {
                // 启动拍照
                startCamera();
            } else {
                // 启动本地相册
                pickImage();
            }
            dialog1.dismiss();
        });
        dialog.show();
    }

    private void pickImage() {
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted; otherwise a toast
                // says the album can't be opened.
                if (all) {
                    PictureSelector.create(MainActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(PictureUtils.getImageEngine())
                            .maxSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)// 单选或多选
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Selection is single with a maximum of 1, so only the first
                                    // entry matters, and an empty result opens nothing.
                                    if (result.size() > 0) {
                                        String path = LocalMediaUtils.getPath(result.get(0));
                                        openEditor(path);
                                    }
                                }
                            });
                } else {
                    Toast.makeText(activity, "无法访问相册！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        topBar.setTitle(getString(R.string.app_name));
        topBar.addRightImageButton(R.mipmap.setting_icon, R.id.topbar_right_btn).setOnClickListener(this::openSettings);
        this.overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
        loadBanner();
    }

    private void openSettings(View v) {
        SettingActivity.start(activity);
    }

    private void openEditor(String path) {
        // Example: iv2 opens ImgTransTextActivity with mode 0, iv3 with mode 1, iv4 opens
        // ImgTextActivity, and iv5 or any other id falls through to ImgSignActivity.
        if (clickedId == R.id.iv4) {
            ImgTextActivity.start(activity, path);
        } else if (clickedId == R.id.iv2) {
            ImgTransTextActivity.start(activity, path, 0);
        } else if (clickedId == R.id.iv3) {
            ImgTransTextActivity.start(activity, path, 1);
        } else {
            ImgSignActivity.start(activity, path);
        }
    }

    private void loadBanner() {
        // With ads off, the banner frame stays empty and nothing is preloaded.
        if (AppConfig.adDisabled) {
            return;
        }

        BannerAdManager.getInstance()
                .with(this)
                .preload(false);

        BannerAdManager.getInstance().with(this).showBanner(bannerView);

        preloadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void startCamera() {
        // 909 is the request code that onActivityResult matches to recognise this camera result.
        CameraActivity.startMe(this, 909, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 909 is handled. The camera returns a file path
        // under imagePath, and the Uri round trip gives that path back for openEditor.
        if (resultCode == RESULT_OK && requestCode == 909) {
            String realPath = data.getStringExtra("imagePath"); // 图片的路径
            Uri imageUri = Uri.fromFile(new File(realPath));
            openEditor(imageUri.getPath());
        }
    }
}
