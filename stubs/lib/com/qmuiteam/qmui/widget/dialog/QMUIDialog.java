// Stand-in for QMUI's dialog and two of its builders: MenuDialogBuilder, a menu of items;
// MessageDialogBuilder, a title, a message and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int theme) {
        super(context, theme);
    }

    private static TextView text(LinearLayout parent, CharSequence words, View.OnClickListener click) {
        TextView view = new TextView(parent.getContext());
        view.setText(words);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        boolean column = parent.getOrientation() == LinearLayout.VERTICAL;
        parent.addView(view, column ? new LinearLayout.LayoutParams(-1, -2) : new LinearLayout.LayoutParams(0, -2, 1));
        return view;
    }

    private static LinearLayout box(Context context, boolean vertical) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return box;
    }

    public static class MenuDialogBuilder {
        private final Context context;
        private String[] items = {};
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder addItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog show() {
            // Theme 0 gives the platform's default dialog look in this stub, not QMUI's own dialog
            // style.
            QMUIDialog dialog = new QMUIDialog(context, 0);
            LinearLayout menu = box(context, true);
            for (int i = 0; i < items.length; i++) {
                int which = i;
                text(menu, items[i], v -> listener.onClick(dialog, which));
            }
            dialog.setContentView(menu);
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private boolean cancelable = true;
        private final List<String> actions = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        /** Adds an action; the icon and the action's look are not rebuilt. */
        public MessageDialogBuilder addAction(int icon, String text, int prop, QMUIDialogAction.ActionListener listener) {
            actions.add(text);
            listeners.add(listener);
            return this;
        }

        public QMUIDialog create(int theme) {
            QMUIDialog dialog = new QMUIDialog(context, theme);
            LinearLayout content = box(context, true);
            // This stub adds a title view even when no title was set, unlike QMUI, which leaves
            // the title out when it is empty.
            text(content, title, null).setTypeface(Typeface.DEFAULT_BOLD);
            text(content, message, null);
            LinearLayout row = box(context, false);
            for (int i = 0; i < actions.size(); i++) {
                int index = i;
                text(row, actions.get(i), v -> listeners.get(index).onClick(dialog, index));
            }
            content.addView(row);
            dialog.setCancelable(cancelable);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
