// Stand-in for QMUI's dialog action: ActionListener is what an action calls with its dialog and index.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
