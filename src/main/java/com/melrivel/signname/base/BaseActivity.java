package com.melrivel.signname.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, binds the views, then runs init,
 * which runs initView unless the screen overrides it.
 */
public abstract class BaseActivity extends Activity {

    protected Activity activity;
    protected Activity mActivity;
    protected Context context;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        activity = this;
        mActivity = this;
        context = this;
        init();
    }

    protected void init() {
        initView();
    }

    protected void initView() {
    }

    /** Titles the top bar and gives it a back button that closes the screen. */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        return topBar;
    }

    public void showTip(View view, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showNormalTip(View view, String msg) {
        showTip(view, msg);
    }

    public void showErrorTip(View view, String msg) {
        showTip(view, msg);
    }

    public void showLoading(String msg) {
        hideLoading();
        loading = ProgressDialog.show(this, null, msg);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
