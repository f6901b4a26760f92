/*
 * Writes the view's content description as white, centred text on top of whatever image the
 * ImageView itself draws.
 */
package com.melrivel.signname.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button whose art is a plain placeholder: it writes its content description over it.
 */
public class LabelImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // Sets a 16 dp size, turned into pixels by the screen density: 32 px at density 2.
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        if (label != null) {
            // ascent is negative, so the baseline (height − ascent − descent) / 2 centres the
            // glyphs. For example, height 100, ascent −15 and descent 4 give 55.5.
            canvas.drawText(label.toString(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
    }
}
