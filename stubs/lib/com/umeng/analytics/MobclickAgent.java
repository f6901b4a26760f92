// Stand-in for Umeng's MobclickAgent (an analytics service, not rebuilt): it keeps the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.MANUAL;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
