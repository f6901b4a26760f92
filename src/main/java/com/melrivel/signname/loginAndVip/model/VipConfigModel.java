/*
 * The VIP goods reply: a status code and the list of products in obj.
 */
package com.melrivel.signname.loginAndVip.model;

import java.util.List;

public class VipConfigModel {

    private int code;
    private List<VipGoodsModel> obj;

    public int getCode() {
        return code;
    }

    public List<VipGoodsModel> getObj() {
        return obj;
    }
}
