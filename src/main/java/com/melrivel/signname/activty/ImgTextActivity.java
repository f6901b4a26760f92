/*
 * Lets the user type text and turns each entry into a black text bitmap, added to the StickerView
 * over the picture. On save, the whole contentView is drawn into a PNG in the sign-image folder,
 * and the gallery is asked to scan that file. The picture path comes in the "imgPath" extra set by
 * start and is shown with Glide. initView wires the top bar's save button and the add button.
 */
package com.melrivel.signname.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrivel.signname.App;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.h.ImageFileUtils;
import com.melrivel.signname.view.StickerView;

/**
 * The text editor: typed text is laid on the picture as a movable sticker, and the composed
 * picture is saved to the gallery.
 */
public class ImgTextActivity extends BaseActivity {

    private ViewGroup contentView;
    private StickerView stickerView;
    private EditText text;

    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, ImgTextActivity.class);
        intent.putExtra("imgPath", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_text;
    }

    @Override
    protected void initView() {
        initTopBar("文字").addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        contentView = findViewById(R.id.contentView);
        stickerView = findViewById(R.id.sticker);
        text = findViewById(R.id.text);
        com.bumptech.glide.Glide.with(activity).load(getIntent().getStringExtra("imgPath")).into(findViewById(R.id.iv));
        findViewById(R.id.add).setOnClickListener(v -> addText());
    }

    private void addText() {
        // Surrounding spaces are trimmed, so blank input gets the error tip and adds nothing.
        String words = text.getText().toString().trim();
        if (words.isEmpty()) {
            showErrorTip(text, "请输入文字");
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 32 dp is turned into pixels so the text looks the same size on every density; at density
        // 3 the size is 96 px.
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The bitmap is exactly as wide as the measured text and as tall as ascent to descent.
        // Drawing at y = -ascent puts the tallest glyphs against the top edge. With ascent -30 and
        // descent 8, the bitmap is 38 px high and the baseline sits at 30.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(words)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(words, 0, -metrics.ascent, paint);
        stickerView.addSticker(bitmap);
        // The field is emptied after each add, so the next entry starts fresh.
        text.setText("");
    }

    private void save() {
        // Runs before the draw below, so whatever it changes on the sticker view is already in
        // place in the captured picture.
        stickerView.clearSelection();
        // Sized to contentView as laid out; createBitmap needs both sides above zero, so this only
        // works once the view has been measured.
        Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));
        // The name is the current time in ms, so each save makes a new file instead of replacing
        // an earlier one.
        String path = App.getInstance().getSignImgDir() + System.currentTimeMillis() + ".png";
        ImageFileUtils.saveBitmap(bitmap, path);
        ImageFileUtils.refreshGallery(this, path);
        showTip(contentView, "保存成功");
    }
}
