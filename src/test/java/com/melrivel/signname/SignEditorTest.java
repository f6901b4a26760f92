/*
 * Drives the signature screens end to end under Robolectric and judges each result by the colours
 * found in the picture files that get written. editor() saves a blue signature and a red photo,
 * then opens the picture editor on the photo. The tests draw on the pad, place a list item on the
 * picture, and save or share it through the top bar's dialog. Each source has its own colour, so
 * finding or missing red, blue or black shows which sources reached the output.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melrivel.signname.activty.ImgSignActivity;
import com.melrivel.signname.activty.SignActivity;
import com.melrivel.signname.ad.AdTimeConfig;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/**
 * Native graphics mode gives real bitmap decoding and pixel reads, which every colour assertion
 * here depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignEditorTest extends AppCase {

    /** The sign editor on a red picture, with a blue signature saved earlier. */
    private ImgSignActivity editor() {
        App app = App.getInstance();
        // Written into the sign directory so the editor's list can offer it; blue keeps it apart
        // from the red photo and the black pad strokes.
        picture(new File(app.getSignDir(), "1.png"), Color.BLUE, 30, 30);
        String photo = picture(new File(app.getExternalCacheDir(), "photo.png"), Color.RED, 50, 50);
        return open(ImgSignActivity.class, new Intent().putExtra("imgPath", photo));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and meta state are both 0, and each call sends one event, so a stroke needs
        // DOWN, MOVE and UP in that order.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The list's item at index. */
    private static View item(ImgSignActivity editor, int index) {
        ViewGroup list = editor.findViewById(R.id.list);
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Looks for an exact ARGB match, so edge pixels blended to another alpha don't count; a 50×50
     * picture takes up to 2500 reads.
     */
    private static boolean holds(Bitmap picture, int color) {
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (picture.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /**
     * Opens the save dialog from the top bar's 保存 entry, then picks the given entry in the dialog
     * that appears.
     */
    private static void save(ImgSignActivity editor, String choice) {
        click(editor.findViewById(R.id.topbar), "保存");
        click(dialog().getWindow().getDecorView(), choice);
    }

    @Test
    public void drawnSignatureIsListedFirstAndSavedOverThePicture() throws Exception {
        ImgSignActivity editor = editor();
        editor.findViewById(R.id.add).performClick();
        // The add button starts the pad for a result; keeping this intent lets receiveResult below
        // answer that same request.
        Intent toPad = shadowOf(editor).getNextStartedActivityForResult().intent;
        SignActivity sign = open(SignActivity.class, toPad);
        View pad = sign.findViewById(R.id.pad);
        // One stroke from (20,20) to (120,60) in the pad's pixels.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 120, 60);
        touch(pad, MotionEvent.ACTION_UP, 120, 60);
        sign.findViewById(R.id.save).performClick();
        assertTrue(sign.isFinishing());
        Intent result = shadowOf(sign).getResultIntent();
        Bitmap strokes = BitmapFactory.decodeFile(result.getStringExtra("imgPath"));
        // The stroke starts at x = 20 and stays between y = 20 and y = 60, so the bottom-left
        // corner lies off it; a transparent pixel there shows the strokes are saved with no
        // background.
        assertEquals(Color.TRANSPARENT, strokes.getPixel(0, strokes.getHeight() - 1));
        assertTrue(holds(strokes, Color.BLACK));

        // Handing the pad's result back adds the new signature, so item 0 must now be the drawn
        // strokes and not the blue file.
        shadowOf(editor).receiveResult(toPad, Activity.RESULT_OK, result);
        item(editor, 0).performClick();
        save(editor, "保存到本地");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(onlyFile(App.getInstance().getSignImgDir()).getPath());
        assertTrue(holds(saved, Color.RED));
        assertTrue(holds(saved, Color.BLACK));
        // No blue proves the strokes, not the signature saved earlier, were placed on the photo.
        assertFalse(holds(saved, Color.BLUE));
        assertFalse(holds(saved, 0xFFFF8D1D));
    }

    @Test
    public void emptyPadIsRefused() {
        SignActivity sign = open(SignActivity.class, new Intent());
        sign.findViewById(R.id.save).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
    }

    @Test
    public void shareSendsTheSavedPictureAfterAnAdThatComesOncePerInterval() throws Exception {
        // An interval of 0 makes the full-screen ad due at this first share.
        adsOn();
        AdTimeConfig.adInterval = 0;
        ImgSignActivity editor = editor();
        item(editor, 0).performClick();
        save(editor, "分享");
        // The placeholder's text ends with （个性化） because the ads are personalised; tapping it
        // closes the ad, and the chooser is checked only after that.
        click(dialog().getWindow().getDecorView(), "全屏广告 · 点击关闭（个性化）");
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = onlyFile(App.getInstance().getSignImgDir());
        // Comparing last path segments ties the shared uri to the file just written, without
        // depending on the uri's authority.
        assertEquals(saved.getName(), uri.getLastPathSegment());
        try (InputStream in = editor.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver checks that the uri really opens; blue shows
            // that item 0, the seeded signature, was placed on the photo.
            assertTrue(holds(BitmapFactory.decodeStream(in), Color.BLUE));
        }

        // 3_600_000 ms is one hour, so the ad just shown still counts as recent and this save goes
        // through with no ad in between.
        AdTimeConfig.adInterval = 3_600_000;
        save(editor, "保存到本地");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // One file from the share and one from this save; the second save adds a file and does not
        // replace the first.
        assertEquals(2, new File(App.getInstance().getSignImgDir()).list().length);
    }
}
