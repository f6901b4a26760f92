/*
 * Acts on a payment result on the UI thread: code 0 starts the server membership update for the
 * stored order, and any other code hides the loading state and shows the message under the top
 * bar.
 */
package com.melrivel.signname.loginAndVip.ui;

class PayResultRunnable implements Runnable {
    final PayResultCallback callback;
    final int code;
    final String message;

    PayResultRunnable(PayResultCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (code == 0) {
            callback.activity.updateVip(callback.orderNo);
        } else {
            callback.activity.hideLoading();
            callback.activity.showErrorTip(callback.activity.topBar, message);
        }
    }
}
