package com.melrivel.signname.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.melrivel.signname.App;
import com.melrivel.signname.loginAndVip.model.ApiModel;
import com.melrivel.signname.loginAndVip.model.User;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

/**
 * The logged-in user, kept as JSON in SharedPreferences.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The stored user, null when logged out. */
    public User getUser() {
        return gson.fromJson(prefs().getString("user", null), User.class);
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public boolean isVip() {
        User user = getUser();
        return user != null && user.getIsVip() == 1;
    }

    public void saveUser(User user) {
        prefs().edit().putString("user", gson.toJson(user)).apply();
    }

    public void logout() {
        prefs().edit().remove("user").apply();
    }

    /**
     * Asks the backend for the logged-in user again and keeps its reply. A user whose VIP is kept
     * here only (the backend failed to open it) is left as stored.
     */
    public void refreshUser() {
        User user = getUser();
        if (user == null || user.isOpenVipFaild()) {
            return;
        }
        RxHttp request = RxHttp.postForm("api/login");
        request.add("username", user.getUsername());
        request.add("psw", user.getPassword());
        request.asClass(ApiModel.class).subscribe(new DisposableObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                if (model.getCode() == 200 && isLogin()) {
                    model.getObj().setPassword(user.getPassword());
                    saveUser(model.getObj());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w("UserManager", "user not refreshed", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
