// Stand-in for PictureSelector's media types: the picker lists pictures only.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
