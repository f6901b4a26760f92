// Stand-in for ButterKnife's DebouncingOnClickListener: a second click on the view before the main
// thread has handled the first is dropped.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
