/*
 * About screen with a top-bar back button, a fixed version label, the support QQ number and a
 * fixed note on support hours.
 */
package com.melrivel.signname.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView
    QMUITopBarLayout topBar;

    @BindView
    TextView tvVersion;

    @BindView
    TextView tvKefu;

    @BindView
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        tvVersion.setText("V1.9");
        // %s is filled with AppInfo.serviceQq, so changing the number there updates this label.
        tvKefu.setText(String.format("客服QQ：%s", com.melrivel.signname.util.AppInfo.serviceQq));
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");
    }

    private void onBackClick(View v) {
        finish();
    }
}
