/*
 * Callbacks from VipDialog: the user is already a member, or the dialog closed.
 */
package com.melrivel.signname.loginAndVip.ui;

public interface VipDialogListener {
    void onAlreadyVip();
    void onClose();
}
