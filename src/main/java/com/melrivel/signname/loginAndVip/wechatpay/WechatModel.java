package com.melrivel.signname.loginAndVip.wechatpay;

/**
 * One order: its number, its fee in fen, what is bought, what is attached and where WeChat Pay
 * notifies.
 */
public class WechatModel {

    final String outTradeNo;
    final String totalFee;
    final String body;
    final String attach;
    final String notifyUrl;

    public WechatModel(String outTradeNo, String totalFee, String body, String attach, String notifyUrl) {
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
        this.body = body;
        this.attach = attach;
        this.notifyUrl = notifyUrl;
    }
}
