/*
 * One VIP product: its name, its price and its original price, all held as strings.
 */
package com.melrivel.signname.loginAndVip.model;

public class VipGoodsModel {

    private String productName;
    private String productPrice;
    private String productOriginalPrice;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }
}
