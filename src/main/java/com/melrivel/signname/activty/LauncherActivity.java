/*
 * Runs the start-up splash. It fetches a remote config and derives from it whether ads are off and
 * how long the ad interval is. It then either shows a full-screen splash ad or goes straight to
 * MainActivity. Control runs from init to fetchAppConfig or fetchAdConfig, then
 * continueAfterConfig, then initAdSdk after 500 ms, then loadSplashAd, and ends in jumpToMain. The
 * static fields of AppConfig and AdTimeConfig are the shared state: the fetch callbacks write them
 * and initAdSdk and loadSplashAd read them, so a fetch must finish before the ad step starts.
 */
package com.melrivel.signname.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melrivel.signname.MainActivity;
import com.melrivel.signname.R;
import com.melrivel.signname.ad.AdManager;
import com.melrivel.signname.ad.AdTimeConfig;
import com.melrivel.signname.ad.AppConfig;
import com.melrivel.signname.ad.ScreenUtils;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.util.AppInfo;
import com.melrivel.signname.manager.UserManager;
import com.melrivel.signname.loginAndVip.model.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Container the splash ad view is put into. LauncherActivity_ViewBinding assigns it from
     * R.id.splash_container, and it is null-checked before every use.
     */
    @BindView(R.id.splash_container)
    @SuppressLint("NonConstantResourceId")
    FrameLayout mSplashContainer;

    /**
     * Attempt counter shared by both config fetches. It starts at 1, and the first and second
     * failures raise it to 2 and 3 with a retry each time. On the third failure 3 > 2, so the flow
     * moves on without config, which makes at most three requests.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd requests an ad four fifths of the normal height.
     */
    private boolean compactSplash = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        //被带到前台时不再显示开屏页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both splash settings are reset to 0 on every cold start, before any config is read.
        AppConfig.splashStyle = 0;
        AppConfig.splashMode = 0;
        AppInfo.init();
        UserManager.getInstance().refreshUser();
        // A state of "1" or an empty ad code id sends the request keyed by the package name, which
        // also stores app-level values. Otherwise the ad config is looked up with the state string
        // as its key.
        if ("1".equals(AppConfig.getState()) || TextUtils.isEmpty(AppConfig.getCodeId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    //联网请求广告配置
    private void fetchAdConfig() {
        // Form POST whose result RxLife delivers on the main thread and ties to this activity's
        // lifecycle, so the callbacks can touch views and call finish.
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getState());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A non-200 code or a null map skips all parsing, and ads are then
                        // disabled exactly when closeAd is 1.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                String status = data.get("status");
                                // adDisabled is decided in this order. Status "0" with this
                                // channel's entry equal to "1.9" disables ads. Otherwise, if
                                // closeAd isn't -1 and the channel is one of the two names
                                // checked, ads are disabled exactly when closeAd is 1. Otherwise
                                // they are disabled exactly when the channel entry equals "1.9".
                                if ("0".equals(status) &&
                                        "1.9".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                                    AppConfig.adDisabled = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() != -1
                                            && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AppConfig.adDisabled = "1.9".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                    }
                                }
                                // The two integer codes are taken only from non-empty entries. An
                                // unparseable value is logged and the earlier value is kept.
                                String meizu = data.get("meizu");
                                if (!TextUtils.isEmpty(meizu))
                                    try {
                                        AppConfig.meizuCode = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                String baidu = data.get("baidu");
                                if (!TextUtils.isEmpty(baidu))
                                    try {
                                        AppConfig.baiduCode = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                AppConfig.vacation = adConfigModel.getVacation();
                                // Status "0" overrides vacation: the mode is forced to 0 and the
                                // interval to 120000 ms. Otherwise vacation 0 gives 120000 ms, 1
                                // gives 60000 ms and 2 gives 30000 ms, and any other value leaves
                                // adInterval as it was.
                                if ("0".equals(status)) {
                                    AdTimeConfig.adInterval = 1000 * 60 * 2;
                                    AppConfig.vacation = 0;
                                } else if (AppConfig.vacation == 0)
                                    AdTimeConfig.adInterval = 1000 * 60 * 2;
                                else if (AppConfig.vacation == 1)
                                    AdTimeConfig.adInterval = 1000 * 60;
                                else if (AppConfig.vacation == 2)
                                    AdTimeConfig.adInterval = 1000 * 30;
                            } else {
                                AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        // Reached after every response, whatever its code, so the launch moves on
                        // once a response arrives.
                        continueAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls itself again on failure, so the retry uses the same key and the
                        // same callbacks.
                        if (retryCount > 2) continueAfterConfig();
                        else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    // Nothing happens here; the next step is driven only from onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts analytics with the channel string and automatic page collection. It is called only
     * from initAdSdk, when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Reads adDisabled as the fetch left it. If the ad SDK is already initialised, the splash
     * request is made straight away. Otherwise it is made from the init callback.
     */
    private void initAdSdk(){
        if(!AppConfig.adDisabled){
            initUmeng();
            Log.i("广告TAG","开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            } else {
                // An init failure turns ads off and opens the main screen, and a successful init
                // goes on to request the splash ad.
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        AppConfig.adDisabled = true;
                        jumpToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }
                });
            }
        }else {
            jumpToMain();
        }
    }

    //加载开屏广告
    private void loadSplashAd() {
        // The express size is given in dp, the image size in pixels, and the ad height is derived
        // from the pixel screen height by ScreenUtils.adHeight.
        float expressViewWidth = ScreenUtils.dpWidth(this);
        int mImageAcceptedWidth = ScreenUtils.pxWidth(this);
        int mImageAcceptedHeight = ScreenUtils.pxHeight(this);
        float expressViewHeight = ScreenUtils.adHeight(this, mImageAcceptedHeight);
        if (compactSplash) {
            // Compact mode cuts both heights to 4/5: for example, a pixel height of 2000 becomes
            // (int) (2000 * 4 / 5f) = 1600.
            expressViewHeight = expressViewHeight * 4f / 5;
            mImageAcceptedHeight = (int) (mImageAcceptedHeight * 4 / 5f);
        }

        TTAdNative ttAdNative = AdManager.getInstance().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight)
                .build();
        // The final 3000 is the load timeout in milliseconds. onTimeout and onError both go on to
        // MainActivity, so a slow or failing ad network doesn't block the launch.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                jumpToMain();
            }

            @Override
            public void onTimeout() {
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only while the container exists and the activity isn't
                // finishing. Otherwise the app moves on at once.
                if(view!=null && mSplashContainer !=null && !LauncherActivity.this.isFinishing()){
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    //展示开屏广告
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If adDisabled is true by the time the ad arrives, the ad is still displayed,
                    // but the view and its container no longer take clicks.
                    if (AppConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                }else {
                    jumpToMain();
                }

                //广告发生互动（点击、跳过、结束等）回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping and the end of the countdown both leave the splash, while clicks
                    // and shows are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        jumpToMain();
                    }
                });

                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }

    //加载应用内容配置
    private void fetchAppConfig() {
        // Follows the same steps as fetchAdConfig, but it is keyed by the package name and first
        // stores the app name and four per-channel values through AppConfig's setters.
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.melrivel.signname");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                AppConfig.setAppName(data.get("appName"));
                                AppConfig.setHuawei(data.get("huawei"));
                                AppConfig.setVivo(data.get("vivo"));
                                AppConfig.setXiaomi(data.get("xiaomi"));
                                AppConfig.setOppo(data.get("oppo"));
                                String channel = getString(R.string.channel);
                                // This is the ad-off rule from fetchAdConfig without the leading
                                // status "0" branch.
                                if (adConfigModel.getCloseAd() != -1
                                        && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AppConfig.adDisabled = "1.9".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                }
                                AppConfig.vacation = adConfigModel.getVacation();
                                // Status "0" again forces vacation to 0 and the interval to 120000
                                // ms, and vacation 1 or 2 gives 60000 ms or 30000 ms.
                                if ("0".equals(data.get("status"))) {
                                    AdTimeConfig.adInterval = 1000 * 60 * 2;
                                    AppConfig.vacation = 0;
                                } else if (AppConfig.vacation == 0)
                                    AdTimeConfig.adInterval = 1000 * 60 * 2;
                                else if (AppConfig.vacation == 1)
                                    AdTimeConfig.adInterval = 1000 * 60;
                                else if (AppConfig.vacation == 2)
                                    AdTimeConfig.adInterval = 1000 * 30;
                                String meizu = data.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AppConfig.meizuCode = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = data.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AppConfig.baiduCode = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        continueAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchAdConfig, so the count of three attempts
                        // holds for whichever fetch init started.
                        if (retryCount > 2) continueAfterConfig();
                        else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //配置请求结束后延时初始化广告
    private void continueAfterConfig() {
        // The code id is checked again after the fetch. When it is empty there is no ad slot to
        // request, so ads are forced off and initAdSdk goes straight to jumpToMain.
        if (TextUtils.isEmpty(AppConfig.getCodeId()))
            AppConfig.adDisabled = true;
        // The 500 ms delay runs initAdSdk on the main looper after the fetch callback has
        // returned.
        new Handler(getMainLooper()).postDelayed(()-> initAdSdk(),500);
    }
    //结束开屏页面
    private void jumpToMain() {
        // mActivity is supplied by BaseActivity. Finishing takes the splash off the back stack, so
        // Back from MainActivity doesn't return here.
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @Override
    public void finish() {
        // Passing (0, 0) removes the transition animation for every finish, including the early
        // exit in init.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Detaches any splash ad view before the activity is destroyed.
        if(mSplashContainer != null){
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
