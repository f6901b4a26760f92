/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * required view by id inside the given root and assigns it to the matching package-private field
 * of VipActivity. For the three tier cards, the submit button and the rules link, it installs a
 * click listener that forwards to viewClick. initView reads these fields, so binding has to happen
 * before it runs.
 */
package com.melrivel.signname.loginAndVip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity_ViewBinding(final VipActivity target, View view) {
        // findRequiredView fails with the quoted description when the layout lacks the id, so a
        // renamed id shows up here instead of as a null field later.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.vipLayout1, "field 'vip1' and method 'viewClick'");
        target.vip1 = view3;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // viewClick only once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name1 = Utils.findRequiredViewAsType(view, R.id.name1, "field 'name1'", TextView.class);
        target.price1 = Utils.findRequiredViewAsType(view, R.id.price1, "field 'price1'", TextView.class);
        target.originalPrice1 = Utils.findRequiredViewAsType(view, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.vipLayout2, "field 'vip2' and method 'viewClick'");
        target.vip2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name2 = Utils.findRequiredViewAsType(view, R.id.name2, "field 'name2'", TextView.class);
        target.price2 = Utils.findRequiredViewAsType(view, R.id.price2, "field 'price2'", TextView.class);
        target.originalPrice2 = Utils.findRequiredViewAsType(view, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.vipLayout3, "field 'vip3' and method 'viewClick'");
        target.vip3 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name3 = Utils.findRequiredViewAsType(view, R.id.name3, "field 'name3'", TextView.class);
        target.price3 = Utils.findRequiredViewAsType(view, R.id.price3, "field 'price3'", TextView.class);
        target.originalPrice3 = Utils.findRequiredViewAsType(view, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(view, R.id.payPrice, "field 'payPrice'", TextView.class);
        target.vipDes = Utils.findRequiredViewAsType(view, R.id.vipDes, "field 'vipDes'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.priceDesc2 = Utils.findRequiredViewAsType(view, R.id.priceDesc2, "field 'priceDesc2'", TextView.class);
        target.priceDesc3 = Utils.findRequiredViewAsType(view, R.id.priceDesc3, "field 'priceDesc3'", TextView.class);
        // Submit and the rules link have no field; their views are only wired to viewClick.
        Utils.findRequiredView(view, R.id.submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.readRule, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }
}
