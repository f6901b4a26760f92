/*
 * A pad view records finger movement as one Path and draws it in black. Save checks that something
 * was drawn, crops the strokes into a transparent bitmap and writes it as a PNG in the sign
 * folder. It then returns the path to the caller under "imgPath" with RESULT_OK. start opens the
 * screen for a result with request code 10010, and the clear button resets the path so drawing
 * begins again.
 */
package com.melrivel.signname.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melrivel.signname.App;
import com.melrivel.signname.R;
import com.melrivel.signname.base.BaseActivity;
import com.melrivel.signname.h.ImageFileUtils;

/**
 * The handwriting pad. Save writes the strokes as a transparent PNG into the sign folder and
 * returns its path under "imgPath".
 */
public class SignActivity extends BaseActivity {

    private PadView pad;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignActivity.class), 10010);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        initTopBar("手写签名");
        pad = findViewById(R.id.pad);
        findViewById(R.id.clear).setOnClickListener(v -> pad.clear());
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // An untouched pad has an empty path, so saving is refused with a tip instead of writing
        // an empty picture.
        if (pad.path.isEmpty()) {
            showErrorTip(pad, "请先签名");
            return;
        }
        String path = App.getInstance().getSignDir() + System.currentTimeMillis() + ".png";
        ImageFileUtils.saveBitmap(pad.toBitmap(), path);
        setResult(RESULT_OK, new Intent().putExtra("imgPath", path));
        finish();
    }

    /** Draws the finger's strokes in black. */
    public static class PadView extends View {

        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PadView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The pen is 4 dp in pixels, and round caps and joins keep the ends and corners of
            // lines smooth.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new subpath at the finger. Every other action, moves and the lift
            // included, extends it with a straight segment, so one Path holds all strokes.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the following move events keep arriving here.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        /** The strokes on a transparent ground, cut to their bounds and the pen's width. */
        Bitmap toBitmap() {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // Growing the box by the stroke width on each side keeps the stroke edges inside it.
            // With bounds 100,50 to 300,150 and a 12 px pen, the box becomes 88,38 to 312,162.
            bounds.inset(-paint.getStrokeWidth(), -paint.getStrokeWidth());
            // Adding 1 covers what is lost when the float size is cut to an int; the example above
            // gives 225 by 125.
            Bitmap bitmap = Bitmap.createBitmap((int) bounds.width() + 1, (int) bounds.height() + 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifting by the box's top-left draws the strokes at the bitmap's origin rather than
            // where they sat on the pad.
            canvas.translate(-bounds.left, -bounds.top);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
