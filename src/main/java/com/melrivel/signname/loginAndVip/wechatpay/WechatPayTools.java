package com.melrivel.signname.loginAndVip.wechatpay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.WXPay;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * WeChat Pay's unified order: built from the model, signed with the pay key and handed to WeChat
 * Pay, whose answer goes to the listener.
 */
public class WechatPayTools {

    public static void wechatPayUnifyOrder(Context context, String appId, String mchId, String payKey,
                                           WechatModel model, OnRequestListener listener) {
        Map<String, String> order = new TreeMap<>();
        order.put("appid", appId);
        order.put("mch_id", mchId);
        order.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        order.put("body", model.body);
        order.put("out_trade_no", model.outTradeNo);
        order.put("total_fee", model.totalFee);
        order.put("notify_url", model.notifyUrl);
        order.put("trade_type", "APP");
        order.put("attach", model.attach);
        order.put("sign", sign(order, payKey));
        WXPay.pay(context, order, listener::onCallback);
    }

    /**
     * The MD5, in upper-case hex, of the pairs with a value other than sign, in key order, as
     * a=1&b=2, followed by &key= and the pay key.
     */
    public static String sign(Map<String, String> params, String payKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(pair.getValue()) && !"sign".equals(pair.getKey())) {
                text.append(pair.getKey()).append('=').append(pair.getValue()).append('&');
            }
        }
        text.append("key=").append(payKey);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
