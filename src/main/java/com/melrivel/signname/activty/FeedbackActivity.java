/*
 * Feedback screen whose top-bar back button and submit button both close it; submit first shows a
 * thank-you toast.
 */
package com.melrivel.signname.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Bound to R.id.submit by the binding class. The toast stays visible after finish because the
     * system shows toasts outside the activity's window.
     */
    @OnClick
    public void onClick(View v) {
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
