/*
 * The account returned by login or register and kept by UserManager. LoginMiddleActivity sets
 * password from the typed one before saving, and UserActivity reads the names and login type.
 */
package com.melrivel.signname.loginAndVip.model;

public class User {

    private String username;
    private String password;
    private String nickName;
    /**
     * A value of "2" makes UserActivity show nickName instead of username.
     */
    private String loginType;
    private int isVip;
    private int vipType;
    private String orderNo;
    private boolean openVipFaild;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isOpenVipFaild() {
        return openVipFaild;
    }

    public void setOpenVipFaild(boolean openVipFaild) {
        this.openVipFaild = openVipFaild;
    }
}
