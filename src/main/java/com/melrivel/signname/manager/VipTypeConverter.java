package com.melrivel.signname.manager;

/**
 * A VIP plan's name to the type code the backend keeps.
 */
public class VipTypeConverter {

    public static int getVipType(String name) {
        switch (name) {
            case "月度会员":
                return 1;
            case "年度会员":
                return 2;
            case "永久会员":
                return 3;
            default:
                return 0;
        }
    }
}
