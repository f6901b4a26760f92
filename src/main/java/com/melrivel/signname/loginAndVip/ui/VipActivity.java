/*
 * Membership purchase screen. It loads three priced tiers from the server, lets the user pick one,
 * pays through WeChat Pay and then registers the membership with the server. Control runs from
 * initView to loadVipConfig and bindVipPrices. On submit it runs through getSelectedPrice,
 * startWechatPay, PayResultCallback, PayResultRunnable, updateVip and UpdateVipObserver to
 * onVipOpenSuccess. The tier name in selectedVipType links the cards, the price list and the
 * requests, and retryCount is shared with UpdateVipObserver to limit update retries. Product names
 * from the server must equal the three tier names used here, or that tier gets no price and cannot
 * be paid.
 */
package com.melrivel.signname.loginAndVip.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.melrivel.signname.App;
import com.melrivel.signname.R;
import com.melrivel.signname.activty.PrivacyActivity;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.ad.AppConfig;
import com.melrivel.signname.loginAndVip.model.ApiModel;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.loginAndVip.model.VipConfigModel;
import com.melrivel.signname.loginAndVip.model.VipGoodsModel;
import com.melrivel.signname.loginAndVip.wechatpay.WechatModel;
import com.melrivel.signname.loginAndVip.wechatpay.WechatPayTools;
import com.melrivel.signname.manager.UserManager;
import com.melrivel.signname.manager.VipTypeConverter;
import com.melrivel.signname.util.PriceUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

public class VipActivity extends BaseActivity {
    /**
     * Product list from the server; bindVipPrices runs only when it holds exactly three entries,
     * and getSelectedPrice searches it by product name.
     */
    private ArrayList<VipGoodsModel> vipGoods = new ArrayList<>();
    /**
     * Chinese tier name of the chosen plan. It must equal a server product name exactly for a
     * price to be found, and VipTypeConverter maps it for the update request. It starts as the
     * permanent tier.
     */
    String selectedVipType;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.originalPrice1)
    TextView originalPrice1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.originalPrice2)
    TextView originalPrice2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.originalPrice3)
    TextView originalPrice3;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.vipLayout1)
    View vip1;
    @BindView(R.id.vipLayout2)
    View vip2;
    @BindView(R.id.vipLayout3)
    View vip3;
    @BindView(R.id.vipDes)
    TextView vipDes;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.priceDesc2)
    TextView priceDesc2;
    @BindView(R.id.priceDesc3)
    TextView priceDesc3;

    @Override
    protected void initView() {
        topBar.setTitle("会员中心");
        vipDes.setText(getString(R.string.app_name) + "会员");

        ((QMUIQQFaceView) topBar.getTopBar().getTitleContainerView().getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button button = topBar.addRightTextButton("购买须知", R.id.topbar_right_btn);
        button.setTextColor(Color.parseColor("#FF8D1D"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.start(VipActivity.this, 2);
            }
        });

        String nickName = UserManager.getInstance().getUser().getNickName();
        // A missing or empty nickname falls back to the account username.
        if (nickName == null || nickName.isEmpty()) {
            tvNickname.setText(UserManager.getInstance().getUser().getUsername());
        } else {
            tvNickname.setText(nickName);
        }

        // Set before loading, because bindVipPrices reads the selection when the price reply
        // arrives.
        selectedVipType = "永久会员";
        vip1.setSelected(true);
        //给原价增加删除线
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        loadVipConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_vipactivity;
    }

    //获取会员配置
    private void loadVipConfig() {
        // Results come back on the main thread and are bound to this activity's lifecycle through
        // RxLife, so the observer can touch views directly.
        showLoading("请稍后...");
        RxHttp request = RxHttp.postForm("api/queryVipPriceByKey");
        request.add("key", "YOUR_WECHAT_APP_ID");
        request.asClass(VipConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<VipConfigModel>() {
            @Override
            public void onNext(VipConfigModel chargeModel) {
                if (chargeModel.getCode() == 200) {
                    List<VipGoodsModel> obj = chargeModel.getObj();
                    // An empty list or any count other than three opens the failure dialog, whose
                    // retry action loads again.
                    if (obj.isEmpty()) {
                        showLoadFailDialog();
                    } else {
                        vipGoods.addAll(obj);
                        if (vipGoods.size() == 3) {
                            bindVipPrices();
                        } else {
                            showLoadFailDialog();
                        }
                    }
                    hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network or parse error, the same dialog offers exit or retry.
                hideLoading();
                showLoadFailDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Non-cancelable dialog, so back does not close it: exit finishes the activity, and retry
     * dismisses and calls loadVipConfig again.
     */
    private void showLoadFailDialog() {
        final QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(this);
        dialog.setTitle("提示"); //标题
        dialog.setMessage("会员数据加载失败"); //消息
        dialog.setCancelable(false);
        dialog.addAction("退出", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.addAction(0, "重试", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                loadVipConfig();
            }
        });
        dialog.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Fills each tier's name, price and struck-through original price by matching the product
     * name, and ignores other names. The annual and monthly tiers also show a price per day: for
     * example 99 divided by 365 to two places gives about 0.27. Double.parseDouble throws if a
     * price is not numeric.
     */
    private void bindVipPrices() {
        for (int i = 0; i < vipGoods.size(); i++) {
            VipGoodsModel vipGood = vipGoods.get(i);
            //永久会员
            if (vipGood.getProductName().equals("永久会员")) {
                name1.setText(vipGood.getProductName());
                price1.setText("¥" + vipGood.getProductPrice());
                originalPrice1.setText("¥" + vipGood.getProductOriginalPrice());
            } else if (vipGood.getProductName().equals("年度会员")) {
                name2.setText(vipGood.getProductName());
                price2.setText("¥" + vipGood.getProductPrice());
                originalPrice2.setText("¥" + vipGood.getProductOriginalPrice());
                priceDesc2.setText(String.valueOf(PriceUtils.divide(Double.parseDouble(vipGood.getProductPrice()), 365.0, 2)) + "/天");
            } else if (vipGood.getProductName().equals("月度会员")) {
                name3.setText(vipGood.getProductName());
                price3.setText("¥" + vipGood.getProductPrice());
                originalPrice3.setText("¥" + vipGood.getProductOriginalPrice());
                priceDesc3.setText(String.valueOf(PriceUtils.divide(Double.parseDouble(vipGood.getProductPrice()), 30.0, 2)) + "/天");
            }
        }

        // The pay text reads from the price views just filled, so it matches the displayed price
        // of the current tier.
        if (selectedVipType.equals("永久会员")) {
            payPrice.setText("支付" + price1.getText() + "开通永久会员");
        } else if (selectedVipType.equals("年度会员")) {
            payPrice.setText("支付" + price2.getText() + "开通年度会员");
        } else if (selectedVipType.equals("月度会员")) {
            payPrice.setText("支付" + price3.getText() + "开通月度会员");
        }
    }

    /**
     * Remaining retries for the update after payment; startWechatPay resets it to 3 and
     * UpdateVipObserver decrements it.
     */
    int retryCount = 3;

    /**
     * Single click handler for the three tier cards, the submit button and the rules link, all
     * routed here by the view binding.
     */
    @OnClick({
            R.id.vipLayout1,
            R.id.vipLayout2,
            R.id.vipLayout3,
            R.id.submit,
            R.id.readRule})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Existing members are stopped before any order number is created.
                if (UserManager.getInstance().isVip()) {
                    showNormalTip(topBar, "您已经是会员了");
                    return;
                }
                // 支付
                String price = getSelectedPrice();
                // The price is null when the selected tier is missing from the list, for example
                // when prices never loaded.
                if (TextUtils.isEmpty(price)) {
                    showErrorTip(topBar, "会员数据加载失败");
                } else {
                    // Converts the price to hundredths: "19.9" times 100 is 1990.0000000000002 in
                    // double arithmetic, and Math.round brings it to 1990.
                    startWechatPay((int) Math.round(Double.parseDouble(price) * 100));
                }
                break;
            case R.id.readRule:
                PrivacyActivity.start(this, 2);
                break;
            case R.id.vipLayout1:
                // Each tier click updates the selection string, the pay text, the selected states
                // and the backgrounds together, so exactly one card is marked.
                selectedVipType = "永久会员";
                payPrice.setText("支付" + price1.getText() + "开通永久会员");
                vip1.setSelected(true);
                vip2.setSelected(false);
                vip3.setSelected(false);
                vip1.setBackgroundResource(R.drawable.vip_price_check);
                vip2.setBackgroundResource(R.drawable.vip_price_normal);
                vip3.setBackgroundResource(R.drawable.vip_price_normal);
                break;
            case R.id.vipLayout2:
                selectedVipType = "年度会员";
                payPrice.setText("支付" + price2.getText() + "开通年度会员");
                vip1.setSelected(false);
                vip2.setSelected(true);
                vip3.setSelected(false);
                vip1.setBackgroundResource(R.drawable.vip_price_normal);
                vip2.setBackgroundResource(R.drawable.vip_price_check);
                vip3.setBackgroundResource(R.drawable.vip_price_normal);
                break;
            case R.id.vipLayout3:
                selectedVipType = "月度会员";
                payPrice.setText("支付" + price3.getText() + "开通月度会员");
                vip1.setSelected(false);
                vip2.setSelected(false);
                vip3.setSelected(true);
                vip1.setBackgroundResource(R.drawable.vip_price_normal);
                vip2.setBackgroundResource(R.drawable.vip_price_normal);
                vip3.setBackgroundResource(R.drawable.vip_price_check);
                break;
            default:
                break;
        }
    }

    /**
     * Linear search by product name; returns null when nothing matches.
     */
    private String getSelectedPrice() {
        for (int i = 0; i < vipGoods.size(); i++) {
            VipGoodsModel vipGood = vipGoods.get(i);
            if (selectedVipType.equals(vipGood.getProductName())) {
                return vipGood.getProductPrice();
            }
        }
        return null;
    }

    /**
     * Builds the order for the chosen tier with the amount in hundredths, resets the retries and
     * starts the unified-order payment. The callback carries the same order number into the later
     * update.
     */
    private void startWechatPay(int fee) {
        String orderNo = createOrderNo();
        if(TextUtils.isEmpty(orderNo)) {
            finish();
            Toast.makeText(this,"请重新登录",Toast.LENGTH_SHORT).show();
            return;
        }
        WechatModel payinfo = null;
        if (selectedVipType.equals("永久会员")) {
            // The description reads as the tier name, then a dash, then the app name; the package
            // name may be null if its lookup failed.
            payinfo = new WechatModel(orderNo, String.valueOf(fee), name1.getText().toString() + "-" + getString(R.string.app_name), getAppPackageName(), "https://www.baidu.com/");
        } else if (selectedVipType.equals("年度会员")) {
            payinfo = new WechatModel(orderNo, String.valueOf(fee), name2.getText().toString() + "-" + getString(R.string.app_name), getAppPackageName(), "https://www.baidu.com/");
        } else if (selectedVipType.equals("月度会员")) {
            payinfo = new WechatModel(orderNo, String.valueOf(fee), name3.getText().toString() + "-" + getString(R.string.app_name), getAppPackageName(), "https://www.baidu.com/");
        }

        if (payinfo == null) {
            finish();
            Toast.makeText(this, "会员信息获取失败", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading("正在支付，请稍后...");
        // Reset here so every payment gets a fresh set of three update retries.
        retryCount = 3;
        WechatPayTools.wechatPayUnifyOrder(
                this,
                "YOUR_WECHAT_APP_ID",
                "YOUR_MCH_ID",
                "YOUR_PAY_KEY",
                payinfo,
                new PayResultCallback(this, orderNo)
        );
    }

    /**
     * Reads the app's own package name back through PackageManager; returns null if the lookup
     * throws.
     */
    private String getAppPackageName() {
        PackageManager manager;
        PackageInfo info;
        try {
            manager = App.getContext().getPackageManager();
            info = manager.getPackageInfo(App.getContext().getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String createOrderNo() {
        // Math.random() lies in [0,1), so (r*9+1)*1000 ranges from 1000 to 9999; for example r=0.5
        // gives 5500, and the order number becomes millis_5500_channel.
        int num = (int) ((Math.random() * 9 + 1) * 1000);
        long l = System.currentTimeMillis();
        return l + "_" + num + "_" + getString(R.string.channel);
    }

    /**
     * Final step for both real and fallback success: it saves the user, turns off ads through the
     * global flag, reports RESULT_OK to the caller and closes the screen.
     */
    final void onVipOpenSuccess(User user) {
        Toast.makeText(this, "会员开通成功", Toast.LENGTH_SHORT).show();
        UserManager.getInstance().saveUser(user);
        AppConfig.adDisabled = true;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends the stored credentials, the converted tier and the order number. Each call subscribes
     * a new UpdateVipObserver holding the order number, so retries resend the same order.
     */
    final void updateVip(String orderNo) {
        RxHttp request = RxHttp.postForm("api/updateVip");
        request.add("appid", "YOUR_APP_ID");
        request.add("username", UserManager.getInstance().getUser().getUsername());
        request.add("psw", UserManager.getInstance().getUser().getPassword());
        request.add("vipType", VipTypeConverter.getVipType(selectedVipType));
        request.add("orderNo", orderNo);
        request.asClass(ApiModel.class).to(RxLife.toMain(this)).subscribe(new UpdateVipObserver(this, orderNo));
    }
}
