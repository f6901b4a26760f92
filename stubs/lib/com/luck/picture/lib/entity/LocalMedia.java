// Stand-in for PictureSelector's picked item: its path, and the real file path behind it.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }
}
