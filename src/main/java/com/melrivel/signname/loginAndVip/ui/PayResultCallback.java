/*
 * Receives the payment result for one order and passes it to the UI thread, keeping the activity
 * and the order number so the membership update that follows can use them.
 */
package com.melrivel.signname.loginAndVip.ui;

import com.melrivel.signname.loginAndVip.wechatpay.OnRequestListener;

class PayResultCallback implements OnRequestListener {
    final VipActivity activity;
    final String orderNo;

    PayResultCallback(VipActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onCallback(int code, String message) {
        activity.runOnUiThread(new PayResultRunnable(this, code, message));
    }
}
