/*
 * The login and register reply: code 200 means success, msg holds the error text, and obj holds
 * the user.
 */
package com.melrivel.signname.loginAndVip.model;

public class ApiModel {

    private int code;
    private String msg;
    private User obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getObj() {
        return obj;
    }
}
