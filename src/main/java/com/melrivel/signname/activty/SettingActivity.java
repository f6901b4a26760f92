/*
 * Settings screen: it shows the current account name, routes each row tap to login, the user page,
 * the VIP page, the policy pages, About or Feedback, and toggles personalised recommendations.
 * Login state is read from UserManager and the notice flag from AdManager, and both are stored
 * outside this screen. init sets the title and icon once, onResume refreshes the name each time
 * the screen returns, and every row tap arrives at onViewClick through the binding class.
 */
package com.melrivel.signname.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;
import com.melrivel.signname.ad.AdManager;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.manager.UserManager;
import com.melrivel.signname.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.signname.loginAndVip.ui.UserActivity;
import com.melrivel.signname.loginAndVip.ui.VipActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called from onResume, so a login or logout made on another screen shows up when the user
     * comes back.
     */
    private void updateUsername() {
        //登录用户显示昵称或用户名，否则显示登录入口
        if (UserManager.getInstance().isLogin()) {
            // A login type of "2" shows the nickname, and any other type shows the username.
            if ("2".equals(UserManager.getInstance().getUser().getLoginType()))
                username.setText(UserManager.getInstance().getUser().getNickName());
            else
                username.setText(UserManager.getInstance().getUser().getUsername());
        }
        else username.setText("登录注册");
    }

    @Override
    protected void init() {
        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // The icon reflects the stored flag at start-up, and onViewClick keeps the two in step
        // afterwards.
        if(AdManager.isNoticeOpen())qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        else qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUsername();
    }
    @OnClick({R.id.login, R.id.userCenter, R.id.layoutPrivacy, R.id.layoutAbout,R.id.layoutFeedback,R.id.layoutNotice,R.id.vipCenter})
    void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.login:
            // Login and user-center rows behave the same: logged-in users open UserActivity, and
            // others go to LoginMiddleActivity with false.
            case R.id.userCenter:
                //我的用户，如果是登录用户就显示我的用户信息
                if (UserManager.getInstance().isLogin()) {
                    intent = new Intent(this, UserActivity.class);
                    startActivity(intent);
                }else {
                    LoginMiddleActivity.start(this, false);
                }
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(this,0);
                break;
            case R.id.layoutAbout:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutFeedback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.vipCenter:
                // The VIP page also needs a login. Without one, LoginMiddleActivity is started
                // with true instead of false.
                if (UserManager.getInstance().isLogin()) {
                    intent = new Intent(this, VipActivity.class);
                    startActivity(intent);
                }
                else {
                    LoginMiddleActivity.start(this, true);
                }
                break;
            case R.id.layoutNotice:
                String msg;
                // The icon is swapped and the stored flag is flipped together, and a toast reports
                // the new state.
                if(AdManager.isNoticeOpen()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setNoticeOpen(false);
                    msg = "个性化推荐已关闭";
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setNoticeOpen(true);
                    msg = "个性化推荐已开启";
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
