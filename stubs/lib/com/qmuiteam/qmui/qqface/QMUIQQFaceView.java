// Stand-in for QMUI's QQ-face text view: the top bar's title, a plain text view (no QQ faces).
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.widget.TextView;

public class QMUIQQFaceView extends TextView {
    public QMUIQQFaceView(Context context) {
        super(context);
    }
}
