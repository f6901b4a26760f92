/*
 * Membership prompt dialog with buy, close and optional ad buttons. showIfNotVip is the entry
 * point: members get onAlreadyVip at once and see no dialog, while everyone else sees it. Buying
 * opens the membership screen, or the login screen first if the user is logged out. The ad button,
 * and the close button while the ad is shown, report onClose to the listener; hideAd hides the ad
 * button and also stops close from reporting.
 */
package com.melrivel.signname.loginAndVip.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melrivel.signname.R;
import com.melrivel.signname.manager.UserManager;

public class VipDialog extends Dialog {

    public VipDialog(Context context, VipDialogListener listener, boolean hideAd) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.hideAd = hideAd;
    }

    private boolean hideAd;
    private ImageView buyButton;
    private ImageView closeButton;
    private ImageView adButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_vip_dialog_layout);
        setCanceledOnTouchOutside(false);
        initViews();
        initListeners();
    }

    private void initListeners() {
        // The ad button reports through onClose before the dialog goes away.
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to the login screen with true passed; the dialog closes on
                // either path.
                if (UserManager.getInstance().isLogin()) {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                } else {
                    LoginMiddleActivity.start(getContext(), true);
                }
                dismiss();
            }
        });
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void initViews() {
        buyButton = findViewById(R.id.buy);
        adButton = findViewById(R.id.showAd);
        closeButton = findViewById(R.id.close);
        adButton.setVisibility(hideAd ? View.GONE : View.VISIBLE);
    }

    private void onCloseClick(View view) {
        if (!hideAd && listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
    }

    public VipDialogListener listener;

    public static void showIfNotVip(Context context, VipDialogListener listener, boolean hideAd) {
        // listener.onAlreadyVip is called without a null check, so a null listener works only for
        // users who are not members.
        if (UserManager.getInstance().isVip()) {
            listener.onAlreadyVip();
        } else {
            new VipDialog(context, listener, hideAd).show();
        }
    }
}
