// Stand-in for WeChat Pay (a billing service, not rebuilt): pay takes a signed unified order and answers
// from another thread, unpaid, unless a test has called answerPaid(true).
package com.tencent.mm.opensdk;

import android.content.Context;

import java.util.Map;

public final class WXPay {
    public interface Answer {
        void onAnswer(int code, String message);
    }

    private static boolean paid;

    /** For tests only. */
    public static void answerPaid(boolean yes) {
        paid = yes;
    }

    public static void pay(Context context, Map<String, String> order, Answer answer) {
        boolean signed = order.get("sign") != null;
        new Thread(() -> {
            if (!signed) answer.onAnswer(-1, "订单未签名");
            else if (paid) answer.onAnswer(0, "支付成功");
            else answer.onAnswer(-2, "未完成支付");
        }).start();
    }
}
