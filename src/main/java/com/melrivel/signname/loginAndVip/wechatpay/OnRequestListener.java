package com.melrivel.signname.loginAndVip.wechatpay;

/**
 * WeChat Pay's answer: code 0 means paid.
 */
public interface OnRequestListener {

    void onCallback(int code, String message);
}
