/*
 * Drives the main screen's tiles through the pick dialog, the album picker and the camera, and
 * checks which editor each tile opens and with which extras. iv5 leads to the sign editor and iv4
 * to the text editor. For a VIP, iv2 goes straight to the transparent-signature editor in mode 0.
 * For a non-VIP, iv3 first offers VIP or an ad and then opens mode 1.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.melrivel.signname.activty.ImgSignActivity;
import com.melrivel.signname.activty.ImgTextActivity;
import com.melrivel.signname.activty.ImgTransTextActivity;
import com.melrivel.signname.activty.SettingActivity;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.signname.manager.UserManager;
import com.rmondjone.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainTest extends AppCase {

    private String photo;

    @Before
    public void takePhoto() {
        // Runs before each test, so the picker has this 40×40 red picture in the public Pictures
        // folder.
        photo = picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png"), Color.RED, 40, 40);
    }

    private MainActivity main() {
        return open(MainActivity.class, new Intent());
    }

    /** Picks the test's photo from the album, through the pick dialog and the picker. */
    private void pickFromAlbum() {
        click(dialog().getWindow().getDecorView(), "本地相册");
        Activity picker = openNext(PictureSelector.PickerActivity.class);
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The picker's grid sits two levels under the content root, and its first cell is the
        // test's picture.
        GridLayout grid = (GridLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(4, grid.getColumnCount());
        grid.getChildAt(0).performClick();
    }

    @Test
    public void signTileOpensTheSignEditorWithThePictureFromTheAlbum() {
        main().findViewById(R.id.iv5).performClick();
        pickFromAlbum();
        // The sign editor receives the picked file's path as imgPath.
        assertEquals(photo, next(ImgSignActivity.class).getStringExtra("imgPath"));
    }

    @Test
    public void textTileOpensTheTextEditorWithTheShotFromTheCamera() {
        MainActivity main = main();
        main.findViewById(R.id.iv4).performClick();
        click(dialog().getWindow().getDecorView(), "拍照");
        // Main starts the camera screen for a result, and the camera in turn asks for
        // ACTION_IMAGE_CAPTURE.
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraActivity camera = open(CameraActivity.class, toCamera);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Answers the capture with an 8×8 bitmap under data, after which the camera screen must
        // finish.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertTrue(camera.isFinishing());
        // Robolectric does not pass results between activities, so the camera's result is handed
        // to main here.
        shadowOf(main).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        String path = next(ImgTextActivity.class).getStringExtra("imgPath");
        // The text editor's imgPath must name a file that exists.
        assertTrue(new File(path).isFile());
    }

    @Test
    public void albumWithoutStorageAccessShowsTheToast() {
        Application app = RuntimeEnvironment.getApplication();
        // Refusing the MANAGE_EXTERNAL_STORAGE app op makes the album choice end in a toast.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        main().findViewById(R.id.iv5).performClick();
        click(dialog().getWindow().getDecorView(), "本地相册");
        assertEquals("无法访问相册！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipGoesStraightToThePickerAndTheBlackSignatureEditor() {
        // isVip 1 is the value UserManager.isVip checks, so this stored user counts as a VIP.
        User vip = new Gson().fromJson("{username:'v',isVip:1}", User.class);
        UserManager.getInstance().saveUser(vip);
        main().findViewById(R.id.iv2).performClick();
        pickFromAlbum();
        Intent editor = next(ImgTransTextActivity.class);
        assertEquals(photo, editor.getStringExtra("imgPath"));
        // The default of -1 makes a missing mode extra fail the check.
        assertEquals(0, editor.getIntExtra("mode", -1));
    }

    @Test
    public void nonVipIsOfferedVipOrAnAdBeforeTheColourSignatureEditor() {
        // adsOn lets the banner load, so main's banner holder gets one child.
        adsOn();
        MainActivity main = main();
        assertEquals(1, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());
        main.findViewById(R.id.iv3).performClick();
        click(dialog().getWindow().getDecorView(), "开通会员");
        // Choosing VIP goes to login with toVip set.
        assertTrue(next(LoginMiddleActivity.class).getBooleanExtra("toVip", false));

        main.findViewById(R.id.iv3).performClick();
        click(dialog().getWindow().getDecorView(), "看广告后使用");
        // Choosing the ad shows a full-screen ad dialog that its close text dismisses; the picker
        // follows.
        android.app.Dialog ad = dialog();
        assertTrue(ad.isShowing());
        click(ad.getWindow().getDecorView(), "全屏广告 · 点击关闭（个性化）");
        assertFalse(ad.isShowing());
        pickFromAlbum();
        assertEquals(1, next(ImgTransTextActivity.class).getIntExtra("mode", -1));
    }

    @Test
    public void settingsButtonOpensTheSettings() {
        main().findViewById(R.id.topbar_right_btn).performClick();
        next(SettingActivity.class);
    }
}
