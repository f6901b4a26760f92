// Stand-in for QMUI's dialog action (shrunk name c): b is what an action calls with its dialog and index.
package com.qmuiteam.qmui.widget.dialog;

public class c {
    public interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
