// Stand-in for QMUI's top bar: left buttons, the title in its container, then right buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class QMUITopBarLayout extends LinearLayout {
    private final FrameLayout titleContainer;
    private final QMUIQQFaceView title;
    private int leftCount;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleContainer = new FrameLayout(context);
        title = new QMUIQQFaceView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        titleContainer.addView(title, new FrameLayout.LayoutParams(-1, -1));
        addView(titleContainer, new LayoutParams(0, -1, 1));
    }

    public QMUIQQFaceView setTitle(String text) {
        title.setText(text);
        return title;
    }

    public ImageButton addLeftImageButton(int drawable, int id) {
        return add(image(drawable, id), true);
    }

    public ImageButton addRightImageButton(int drawable, int id) {
        return add(image(drawable, id), false);
    }

    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(id);
        return add(button, false);
    }

    /**
     * Unlike QMUI, whose back button is an image button with a back arrow and its own id, this
     * stub adds a text button with no id set.
     */
    public Button addLeftBackImageButton() {
        Button button = new Button(getContext());
        button.setText("返回");
        return add(button, true);
    }

    /**
     * This stub returns the layout itself, unlike QMUI, where the layout wraps a separate top bar
     * that this method returns.
     */
    public QMUITopBarLayout getTopBar() {
        return this;
    }

    public ViewGroup getTitleContainerView() {
        return titleContainer;
    }

    private ImageButton image(int drawable, int id) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawable);
        button.setBackground(null);
        button.setId(id);
        return button;
    }

    private <T extends View> T add(T view, boolean left) {
        addView(view, left ? leftCount++ : getChildCount(), new LayoutParams(-2, -1));
        return view;
    }
}
