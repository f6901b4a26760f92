/*
 * Delayed retry posted when a membership-update reply has a non-200 code; it reruns the update
 * with the same order number.
 */
package com.melrivel.signname.loginAndVip.ui;

class RetryUpdateVipSuccess implements Runnable {
    final UpdateVipObserver observer;

    RetryUpdateVipSuccess(UpdateVipObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.updateVip(observer.orderNo);
    }
}
