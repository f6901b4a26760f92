package com.melrivel.signname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrivel.signname.ad.AppConfig;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.loginAndVip.ui.VipActivity;
import com.melrivel.signname.loginAndVip.wechatpay.WechatPayTools;
import com.melrivel.signname.manager.UserManager;
import com.tencent.mm.opensdk.WXPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer;

public class VipTest extends AppCase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static VipActivity vipCentre() throws Exception {
        VipActivity vip = open(VipActivity.class, new Intent());
        // Plan names arrive from the backend asynchronously; an empty name1 means the list is not
        // there yet.
        waitFor(() -> !text(vip, R.id.name1).isEmpty());
        return vip;
    }

    @Test
    public void pricesAreShownAndAnUnpaidOrderLeavesTheUserAsHeWas() throws Exception {
        register("carol", "pw");
        VipActivity vip = vipCentre();
        assertEquals("¥68.00", text(vip, R.id.price1));
        assertEquals("0.1/天", text(vip, R.id.priceDesc2));
        // A ¥15.00 monthly plan over 30 days gives 15 ÷ 30 = 0.5 per day.
        assertEquals("0.5/天", text(vip, R.id.priceDesc3));
        // Before any click, the pay text names the permanent plan, so that plan is the one
        // selected at first.
        assertEquals("支付¥68.00开通永久会员", text(vip, R.id.payPrice));
        vip.findViewById(R.id.vipLayout3).performClick();
        assertEquals("支付¥15.00开通月度会员", text(vip, R.id.payPrice));
        assertTrue(vip.findViewById(R.id.vipLayout3).isSelected());
        // This test sets no paid answer on WXPay and expects the order to end unpaid, with the
        // user not VIP and the screen still open.
        vip.findViewById(R.id.submit).performClick();
        waitFor(() -> "未完成支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isVip());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void paidOrderMakesTheUserVipOnTheBackendAndHere() throws Exception {
        register("dave", "pw");
        WXPay.answerPaid(true);
        // Ads start enabled, so the assertion below shows that the paid order turned them off.
        AppConfig.adDisabled = false;
        VipActivity vip = vipCentre();
        vip.findViewById(R.id.vipLayout2).performClick();
        vip.findViewById(R.id.submit).performClick();
        waitFor(vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(AppConfig.adDisabled);
        // Replacing the stored user with only a name and password drops the local VIP state, so
        // VIP after refreshUser must come from the backend; vipType 2 goes with vipLayout2, the
        // plan chosen.
        UserManager.getInstance().saveUser(new Gson().fromJson("{username:'dave',password:'pw'}", User.class));
        UserManager.getInstance().refreshUser();
        waitFor(UserManager.getInstance()::isVip);
        assertTrue(new Gson().toJson(UserManager.getInstance().getUser()).contains("\"vipType\":2"));
    }

    @Test
    public void backendFailureKeepsTheUserVipHereAfterTheRetries() throws Exception {
        // erin is only saved locally and never registered, unlike the other users, so the backend
        // side of the order cannot succeed.
        UserManager.getInstance().saveUser(new Gson().fromJson("{username:'erin',password:'pw'}", User.class));
        WXPay.answerPaid(true);
        VipActivity vip = vipCentre();
        vip.findViewById(R.id.submit).performClick();
        waitFor(vip::isFinishing);
        User user = UserManager.getInstance().getUser();
        assertTrue(UserManager.getInstance().isVip());
        // Even though the backend failed, the user stays VIP here and carries the failure flag.
        assertTrue(user.isOpenVipFaild());
        // vipType 3 comes from the plan selected by default, since no plan was clicked.
        assertTrue(new Gson().toJson(user).contains("\"vipType\":3"));
    }

    private static Dialog loadFailed() throws Exception {
        // The failure dialog counts as ready only once its 重试 button can be found, which sets it
        // apart from any other dialog.
        waitFor(() -> dialog() != null && dialog().isShowing() && find(dialog().getWindow().getDecorView(), "重试") != null);
        return dialog();
    }

    @Test
    public void failedPriceLoadOffersRetryAndExit() throws Exception {
        register("fay", "pw");
        backend.stop();
        VipActivity vip = open(VipActivity.class, new Intent());
        Dialog failed = loadFailed();
        // The backend is restarted before 重试 is clicked, so the retried load can succeed.
        backend = BackendServer.start();
        click(failed.getWindow().getDecorView(), "重试");
        waitFor(() -> !text(vip, R.id.name1).isEmpty());

        // Stopped again so the second screen fails as well and its 退出 button can be shown to close
        // it.
        backend.stop();
        VipActivity again = open(VipActivity.class, new Intent());
        click(loadFailed().getWindow().getDecorView(), "退出");
        assertTrue(again.isFinishing());
    }

    @Test
    public void orderSignatureIsTheMd5OfTheSortedPairsAndTheKey() {
        Map<String, String> order = new TreeMap<>();
        order.put("total_fee", "100");
        order.put("appid", "wx1");
        order.put("body", "会员");
        // The expected string leaves out both the empty attach and the old sign entry, so sign
        // must skip empty values and the sign key itself.
        order.put("attach", "");
        order.put("sign", "old");
        // MD5 of "appid=wx1&body=会员&total_fee=100&key=KEY", worked out apart from the app.
        assertEquals("A2281EDDAE87C61BFB72EBBDCF52E83A", WechatPayTools.sign(order, "KEY"));
    }
}
