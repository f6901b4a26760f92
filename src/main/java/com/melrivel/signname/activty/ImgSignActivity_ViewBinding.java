/*
 * ButterKnife binding for ImgSignActivity that assigns the top bar, sticker view, background
 * image, signature list, content container and banner frame, and routes debounced clicks on the
 * add view to onViewClick. Every lookup is required and typed, so the layout must hold all these
 * ids with matching view classes; contentView only needs to be some ViewGroup.
 */
package com.melrivel.signname.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.signname.R;
import com.melrivel.signname.view.StickerView;

public class ImgSignActivity_ViewBinding implements Unbinder {
  public ImgSignActivity_ViewBinding(final ImgSignActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'stickerView'", StickerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // The add view reaches onViewClick, which opens SignActivity.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
