/*
 * Both buttons share submit, which checks the two fields, shows a loading dialog and posts them as
 * a form to "api/login" or "api/register". A reply with code 200 saves the returned user, with the
 * typed password, through UserManager. It then opens VipActivity when start was given toVip, and
 * closes the screen. Any other code shows the reply's msg, a network failure shows a fixed tip,
 * and every path hides the loading dialog first.
 */
package com.melrivel.signname.loginAndVip.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melrivel.signname.R;
import com.melrivel.signname.activty.PrivacyActivity;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.loginAndVip.model.ApiModel;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.manager.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

/**
 * Login and register with a username and a password. On success the user is kept and, with toVip,
 * the VIP centre opens.
 */
public class LoginMiddleActivity extends BaseActivity {

    private EditText username;
    private EditText password;

    public static void start(Context context, boolean toVip) {
        Intent intent = new Intent(context, LoginMiddleActivity.class);
        intent.putExtra("toVip", toVip);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_middle_ui;
    }

    @Override
    protected void initView() {
        initTopBar("登录注册");
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> submit("api/login"));
        findViewById(R.id.register).setOnClickListener(v -> submit("api/register"));
        // The agreement link passes 1 and the privacy row passes 0 to PrivacyActivity.
        findViewById(R.id.userAgreement).setOnClickListener(v -> PrivacyActivity.start(this, 1));
        findViewById(R.id.layoutPrivacy).setOnClickListener(v -> PrivacyActivity.start(this, 0));
    }

    private void submit(String api) {
        // Only the name is trimmed; the password is sent exactly as typed, so its spaces count.
        String name = username.getText().toString().trim();
        String psw = password.getText().toString();
        if (name.isEmpty() || psw.isEmpty()) {
            showErrorTip(username, "请输入用户名和密码");
            return;
        }
        showLoading("请稍后...");
        RxHttp request = RxHttp.postForm(api);
        request.add("username", name);
        request.add("psw", psw);
        // RxLife.toMain delivers the reply on the main thread, bound to this screen's lifecycle,
        // so the callbacks can touch views.
        request.asClass(ApiModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoading();
                if (model.getCode() != 200) {
                    showErrorTip(username, model.getMsg());
                    return;
                }
                User user = model.getObj();
                // The reply's user gets the typed password before it is kept.
                user.setPassword(psw);
                UserManager.getInstance().saveUser(user);
                // VipActivity is started before finish, so the VIP centre takes this screen's
                // place.
                if (getIntent().getBooleanExtra("toVip", false)) {
                    startActivity(new Intent(context, VipActivity.class));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showErrorTip(username, "网络错误，请稍后重试");
            }

            // Nothing to do here, because onNext has already handled the single reply.
            @Override
            public void onComplete() {
            }
        });
    }
}
