// Stand-in for the camera library's screen (a device, not rebuilt): it hands the shot to the system
// camera, writes the picture it returns into a file and returns that file's path as "imagePath".
package com.rmondjone.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    /** The frame the library lays over the preview; the system camera shows none. */
    public enum MongolianLayerType { IDCARD_POSITIVE }

    public static void startMe(Activity activity, int requestCode, MongolianLayerType frame) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap shot = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (shot != null) {
            File file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.JPEG, 95, out);
                setResult(RESULT_OK, new Intent().putExtra("imagePath", file.getPath()));
            } catch (IOException e) {
                Log.e("CameraActivity", "can't write " + file, e);
            }
        }
        finish();
    }
}
