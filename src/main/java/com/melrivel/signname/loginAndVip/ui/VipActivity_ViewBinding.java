package com.melrivel.signname.loginAndVip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity_ViewBinding(final VipActivity target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view3 = c.b(view, R.id.vipLayout1, "field 'vip1' and method 'viewClick'");
        target.vip1 = view3;
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name1 = c.c(view, R.id.name1, "field 'name1'", TextView.class);
        target.price1 = c.c(view, R.id.price1, "field 'price1'", TextView.class);
        target.originalPrice1 = c.c(view, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
        View view2 = c.b(view, R.id.vipLayout2, "field 'vip2' and method 'viewClick'");
        target.vip2 = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name2 = c.c(view, R.id.name2, "field 'name2'", TextView.class);
        target.price2 = c.c(view, R.id.price2, "field 'price2'", TextView.class);
        target.originalPrice2 = c.c(view, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
        View view1 = c.b(view, R.id.vipLayout3, "field 'vip3' and method 'viewClick'");
        target.vip3 = view1;
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name3 = c.c(view, R.id.name3, "field 'name3'", TextView.class);
        target.price3 = c.c(view, R.id.price3, "field 'price3'", TextView.class);
        target.originalPrice3 = c.c(view, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
        target.payPrice = c.c(view, R.id.payPrice, "field 'payPrice'", TextView.class);
        target.vipDes = c.c(view, R.id.vipDes, "field 'vipDes'", TextView.class);
        target.tvNickname = c.c(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.priceDesc2 = c.c(view, R.id.priceDesc2, "field 'priceDesc2'", TextView.class);
        target.priceDesc3 = c.c(view, R.id.priceDesc3, "field 'priceDesc3'", TextView.class);
        c.b(view, R.id.submit, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        c.b(view, R.id.readRule, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
    }
}
