/*
 * Runs the text editor and the transparent-signature editor on generated pictures and checks the
 * saved files pixel by pixel. Native graphics mode makes drawing produce real pixels, so counts
 * and single pixels can be compared.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.melrivel.signname.activty.ImgTextActivity;
import com.melrivel.signname.activty.ImgTransTextActivity;
import com.melrivel.signname.h.ImageFileUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest extends AppCase {

    /**
     * Counts the pixels that equal color exactly, alpha included, across the whole picture.
     */
    private static int count(Bitmap picture, int color) {
        int found = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (picture.getPixel(x, y) == color) found++;
            }
        }
        return found;
    }

    @Test
    public void textEditorRefusesEmptyTextAndSavesTheTextOverThePicture() {
        String photo = picture(new File(App.getInstance().getExternalCacheDir(), "photo.png"), Color.WHITE, 60, 60);
        ImgTextActivity editor = open(ImgTextActivity.class, new Intent().putExtra("imgPath", photo));
        editor.findViewById(R.id.add).performClick();
        // Adding with an empty text field is refused with a toast.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.text, "签名");
        editor.findViewById(R.id.add).performClick();
        click(editor.findViewById(R.id.topbar), "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(onlyFile(App.getInstance().getSignImgDir()).getPath());
        // More than 20 black and more than 100 white pixels mean both the text and the white
        // picture under it are in the file.
        assertTrue(count(saved, Color.BLACK) > 20);
        assertTrue(count(saved, Color.WHITE) > 100);
    }

    @Test
    public void handwritingPhotoBecomesATransparentSignatureInEitherMode() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFE8E4DA);
        Paint ink = new Paint();
        ink.setColor(0xFF2040A0);
        // Draws a blue ink block from (10,10) to (30,20) on paper-coloured ground; (20,15) lies
        // inside it and (2,2) on the ground.
        new Canvas(photo).drawRect(10, 10, 30, 20, ink);
        String path = new File(App.getInstance().getExternalCacheDir(), "handwriting.png").getPath();
        ImageFileUtils.saveBitmap(photo, path);
        int[] strokeColours = {Color.BLACK, 0xFF2040A0};
        for (int mode = 0; mode < 2; mode++) {
            ImgTransTextActivity editor = open(ImgTransTextActivity.class,
                    new Intent().putExtra("imgPath", path).putExtra("mode", mode));
            click(editor.findViewById(R.id.topbar), "保存");
            File file = onlyFile(App.getInstance().getSignDir());
            Bitmap signature = BitmapFactory.decodeFile(file.getPath());
            assertEquals(Color.TRANSPARENT, signature.getPixel(2, 2));
            // Mode 0 turns the strokes black and mode 1 keeps the ink colour; in both modes the
            // ground becomes transparent.
            assertEquals(strokeColours[mode], signature.getPixel(20, 15));
            // Deleting the file keeps the folder at one file for the second mode's onlyFile check.
            assertTrue(file.delete());
        }
    }
}
