/*
 * Application subclass that keeps the process-wide instance and context in statics, installs
 * MultiDex, and in onCreate starts the swipe-back, ad, LitePal database, permission and Umeng
 * analytics libraries. It also gives the editors their two external folders: sign for signature
 * images and signimg for saved pictures.
 */
package com.melrivel.signname;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.melrivel.signname.h.AdSdkInit;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;
    private static Context appContext;


    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, ahead of onCreate, so classes kept in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    public String getSignImgDir() {
        File file = getExternalFilesDir("signimg");
        return file.getPath() + "/";
    }

    public String getSignDir() {
        File file = getExternalFilesDir("sign");
        return file.getPath() + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // The statics are set before the libraries start, so code they run can already call
        // getInstance or getContext.
        instance = this;

        QMUISwipeBackActivityManager.init(this);
        AdSdkInit.init(this);
        LitePal.initialize(this);
        XXPermissions.setCheckMode(true);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel));
    }
}
