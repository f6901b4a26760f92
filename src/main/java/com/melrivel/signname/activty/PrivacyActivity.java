/*
 * Shows one of three bundled HTML pages in a JavaScript-enabled WebView and titles the top bar to
 * match, choosing the page from the "type" extra that start puts in the Intent. Each time a page
 * finishes loading, script calls fill in the company name and app name, and for the purchase page
 * also the VIP text and a QQ contact value, so the page functions named in those calls must exist
 * in every asset page.
 */
package com.melrivel.signname.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.util.AppInfo;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Callers pick the page by type: 0 is the privacy policy, 2 is the purchase notes, and any
     * other value is the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, which shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Values are inserted inside single quotes in the script text, and the result
                // callbacks ignore what the page returns.
                webView.evaluateJavascript(
                        "setCompany('" + getString(R.string.companyname) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                // Only the purchase page receives the VIP content and contact value.
                if(type == 2){
                    webView.evaluateJavascript(
                            "setVipContent('电子签名、纯净无广告')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            });
                    webView.evaluateJavascript(
                            "setqq('"+ AppInfo.qq +"')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                }
                            });
                }
                webView.evaluateJavascript(
                        "textModify('" + getString(R.string.app_name) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
            }
        });
        // The client is set before loadUrl, so onPageFinished already fires for the first page.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl( "file:///android_asset/privacy_policy.html");
        } else if(type == 2){
            topBar.setTitle("购买须知");
            webView.loadUrl( "file:///android_asset/vip.html");
        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl( "file:///android_asset/user_agreement.html");
        }
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
    }
}
