/*
 * Handles the reply to one membership-update request and drives the retry loop. A non-200 reply or
 * a request error uses up one unit of the activity's retryCount and reposts the update one second
 * later. Once the count reaches zero, it instead marks the stored user as VIP locally and flags
 * the open as failed. Both success and this fallback end in onVipOpenSuccess, which saves the user
 * and closes the activity. Because startWechatPay resets retryCount to 3, at most four update
 * requests go out per payment: the first one plus three retries.
 */
package com.melrivel.signname.loginAndVip.ui;

import com.melrivel.signname.loginAndVip.model.ApiModel;
import com.melrivel.signname.loginAndVip.model.User;
import com.melrivel.signname.manager.UserManager;
import com.melrivel.signname.manager.VipTypeConverter;

import io.reactivex.rxjava3.observers.DisposableObserver;

class UpdateVipObserver extends DisposableObserver<ApiModel> {
    final VipActivity activity;
    final String orderNo;

    UpdateVipObserver(VipActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onNext(ApiModel model) {
        activity.hideLoading();
        User user;
        if (model.getCode() == 200) {
            user = model.getObj();
            // The returned user replaces the stored one when saved, so the stored password is
            // copied onto it to keep it.
            user.setPassword(UserManager.getInstance().getUser().getPassword());
        } else {
            if (activity.retryCount > 0) {
                activity.retryCount--;
                // Posting on a view delays on the main thread; the retry runnable calls updateVip
                // again, which subscribes a fresh observer.
                activity.topBar.postDelayed(new RetryUpdateVipSuccess(this), 1000);
                return;
            } else {
                // 重试用尽后本地标记为会员，并记录开通失败
                activity.hideLoading();
                // The fallback edits the stored user object directly, and the VIP type comes from
                // the tier still selected in the activity.
                user = UserManager.getInstance().getUser();
                user.setIsVip(1);
                user.setVipType(VipTypeConverter.getVipType(activity.selectedVipType));
                user.setOrderNo(orderNo);
                user.setOpenVipFaild(true);
            }
        }
        activity.onVipOpenSuccess(user);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        // Same budget as the non-200 path, so errors and bad codes together share the three
        // retries.
        if (activity.retryCount > 0) {
            activity.retryCount--;
            activity.topBar.postDelayed(new RetryUpdateVipError(this), 1000);
        } else {
            activity.hideLoading();
            User user = UserManager.getInstance().getUser();
            user.setIsVip(1);
            user.setVipType(VipTypeConverter.getVipType(activity.selectedVipType));
            user.setOrderNo(orderNo);
            user.setOpenVipFaild(true);
            activity.onVipOpenSuccess(user);
        }
    }
}
