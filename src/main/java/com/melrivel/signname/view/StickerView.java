/*
 * Keeps a list of bitmaps, each placed by its own Matrix, and draws them in list order, so later
 * ones sit on top. A touch-down picks the topmost sticker under the finger. Later moves change
 * only that sticker's matrix: by translation with one finger, or by scaling around the midpoint
 * with two. lastX, lastY and lastSpan carry the previous event's point and finger distance, so
 * each move applies only the change since then.
 */
package com.melrivel.signname.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the added pictures as stickers. The touched sticker is selected with a frame, dragged to
 * move and pinched to scale.
 */
public class StickerView extends View {

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Maps the bitmap's own rectangle through the matrix, giving the on-screen box used for
         * hit tests and for the selection frame.
         */
        RectF bounds() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint frame = new Paint();
    /**
     * Null when nothing is selected; this is the one sticker that moves, scales and gets the
     * frame.
     */
    private Sticker selected;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        frame.setColor(0xFFFF8D1D);
    }

    /** Adds bitmap in the middle, shrunk to fit the view, and selects it. */
    public void addSticker(Bitmap bitmap) {
        Sticker sticker = new Sticker(bitmap);
        // Capped at 1, so a bitmap is shrunk but never enlarged: a 200×100 bitmap in a 100×100
        // view gets min(1, min(0.5, 1)) = 0.5.
        float scale = Math.min(1f, Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()));
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled size: the 100×50 result above is moved by (0, 25).
        sticker.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    public void clearSelection() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
        if (selected != null) {
            canvas.drawRect(selected.bounds(), frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointer = 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = null;
                // Walks from the end of the list, the last drawn, so the sticker on top wins; a
                // touch on empty space leaves nothing selected.
                for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                    if (stickers.get(i).bounds().contains(event.getX(), event.getY())) {
                        selected = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting finger distance, so the first two-finger move scales
                // relative to it.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on from the finger that stays.
                pointer = event.getActionIndex() == 0 ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // Scales by the ratio of the new distance to the last one: fingers going from
                    // 100 to 150 px apart enlarge the sticker 1.5 times about their midpoint.
                    selected.matrix.postScale(span / lastSpan, span / lastSpan, midX, midY);
                    lastSpan = span;
                } else {
                    selected.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                break;
        }
        // Runs after every action, so the next one-finger move translates by the change from this
        // event's point.
        lastX = event.getX(pointer);
        lastY = event.getY(pointer);
        invalidate();
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
