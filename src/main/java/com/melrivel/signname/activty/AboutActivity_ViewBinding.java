package com.melrivel.signname.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Each field is assigned from the view with the matching id in source. The layout must contain
   * all four ids.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvVersion = c.c(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvKefu = c.c(source, R.id.tvKefu, "field 'tvKefu'", TextView.class);
    target.tvDesc = c.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }
}
