/*
 * Binds each saved signature's file path to an item_image row, loading the picture into the row's
 * image view with Glide whenever the row is bound.
 */
package com.melrivel.signname.e;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.signname.R;

import java.util.List;

/**
 * The sign editor's list of saved signatures, each shown from its file.
 */
public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(List<String> paths) {
        super(R.layout.item_image, paths);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        // The path itself is handed to Glide, which reads the file.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(path).into(holder.getView(R.id.iv));
    }
}
