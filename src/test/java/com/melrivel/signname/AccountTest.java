/*
 * Drives the account screens against AppCase's backend replacement. It checks the settings name
 * label before and after login, failed and successful logins, the route from the VIP entry through
 * login to the VIP screen, the stored notice switch, and the about, feedback and legal pages.
 * Steps that depend on a backend reply go through waitFor; plain clicks are checked at once.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivel.signname.activty.AboutActivity;
import com.melrivel.signname.activty.FeedbackActivity;
import com.melrivel.signname.activty.PrivacyActivity;
import com.melrivel.signname.activty.SettingActivity;
import com.melrivel.signname.ad.AdManager;
import com.melrivel.signname.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.signname.loginAndVip.ui.UserActivity;
import com.melrivel.signname.loginAndVip.ui.VipActivity;
import com.melrivel.signname.manager.UserManager;
import com.melrivel.signname.util.AppInfo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppCase {

    /**
     * Reads the settings screen's name label.
     */
    private static String label(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.username)).getText().toString();
    }

    @Test
    public void registerThenLoginShowsTheNameInTheSettingsAndTheAccountPage() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals("登录注册", label(settings));
        settings.findViewById(R.id.login).performClick();
        LoginMiddleActivity login = openNext(LoginMiddleActivity.class);
        login.findViewById(R.id.login).performClick();
        // With both fields empty, the login click is answered by the input prompt toast.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        register("alice", "secret");
        // The account now exists on the backend, and logging out makes the next clicks real logins
        // against it.
        UserManager.getInstance().logout();

        type(login, R.id.username, "alice");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // The reply arrives asynchronously, so the toast is awaited; the user must still be logged
        // out afterwards.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        type(login, R.id.password, "secret");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        // A login started from settings finishes without opening another screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // Cycles the settings screen through pause and resume before its label is read again.
        controller.pause().resume();
        assertEquals("alice", label(settings));

        settings.findViewById(R.id.userCenter).performClick();
        UserActivity user = openNext(UserActivity.class);
        assertEquals("alice", ((TextView) user.findViewById(R.id.username)).getText().toString());
        // A user registered this way is shown as an ordinary, non-VIP user.
        assertEquals("普通用户", ((TextView) user.findViewById(R.id.vipState)).getText().toString());
        user.findViewById(R.id.logout).performClick();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void loginForVipOpensTheVipCentre() throws Exception {
        open(SettingActivity.class, new Intent()).findViewById(R.id.vipCenter).performClick();
        LoginMiddleActivity login = openNext(LoginMiddleActivity.class);
        type(login, R.id.username, "bob");
        type(login, R.id.password, "pw");
        // Uses register rather than login, so the account is created and logged in in one step.
        login.findViewById(R.id.register).performClick();
        waitFor(login::isFinishing);
        // Because the login was reached from the VIP entry, the VIP screen opens next.
        next(VipActivity.class);
    }

    @Test
    public void noticeSwitchIsKeptAfterARestart() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.layoutNotice).performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isNoticeOpen());
        // A second, fresh settings screen must show the closed icon, so the off state outlives the
        // screen that set it.
        ImageView icon = open(SettingActivity.class, new Intent()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutFeedbackAndLegalPagesShowTheirContent() {
        // Fills the support QQ from the string resource before the about screen reads it.
        AppInfo.init();
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("客服QQ：800000001", ((TextView) about.findViewById(R.id.tvKefu)).getText().toString());

        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        // Submitting the untouched form still thanks the user and closes the screen.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        String[] pages = {"privacy_policy", "user_agreement", "vip"};
        // Extra type 0, 1 and 2 load the privacy, agreement and VIP asset pages; once a page
        // finishes, the screen evaluates textModify with the app name.
        for (int type = 0; type < 3; type++) {
            PrivacyActivity page = open(PrivacyActivity.class, new Intent().putExtra("type", type));
            WebView web = page.findViewById(R.id.webView);
            String url = "file:///android_asset/" + pages[type] + ".html";
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals("textModify('电子签名')", shadowOf(web).getLastEvaluatedJavascript());
        }
    }
}
