/*
 * Shows the kept user's name and VIP state from UserManager, and logs out and closes when the
 * logout button is tapped.
 */
package com.melrivel.signname.loginAndVip.ui;

import android.widget.TextView;

import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.manager.UserManager;

/**
 * The account page: the user's name, VIP state and logout.
 */
public class UserActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.user_ui;
    }

    @Override
    protected void initView() {
        initTopBar("我的账号");
        // A user must be kept when this screen opens, since its fields are read directly.
        User user = UserManager.getInstance().getUser();
        ((TextView) findViewById(R.id.username)).setText("2".equals(user.getLoginType()) ? user.getNickName() : user.getUsername());
        ((TextView) findViewById(R.id.vipState)).setText(UserManager.getInstance().isVip() ? "会员" : "普通用户");
        // UserManager ends the session first, then the screen closes.
        findViewById(R.id.logout).setOnClickListener(v -> {
            UserManager.getInstance().logout();
            finish();
        });
    }
}
