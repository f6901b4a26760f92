// Stand-in for PictureSelector's image engine: loads a picture's thumbnail into a grid cell.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String path, ImageView imageView);
}
