package com.melrivel.signname.loginAndVip.model;

import java.util.Map;

/**
 * The config reply: closeAd is -1 when the reply has none.
 */
public class AdConfigModel {

    private int code;
    private Map<String, String> obj;
    private int closeAd = -1;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
