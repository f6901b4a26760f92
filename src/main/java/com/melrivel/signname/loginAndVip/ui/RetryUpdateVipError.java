/*
 * Delayed retry posted after a membership-update request fails with an error; it reruns the update
 * with the same order number.
 */
package com.melrivel.signname.loginAndVip.ui;

class RetryUpdateVipError implements Runnable {
    final UpdateVipObserver observer;

    RetryUpdateVipError(UpdateVipObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.updateVip(observer.orderNo);
    }
}
