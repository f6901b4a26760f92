// Stand-in for ButterKnife's debouncing click listener (shrunk name b.b): a second click on the view
// before the main thread has handled the first is dropped.
package butterknife.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class b implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(enableAgain);
            a(v);
        }
    }

    public abstract void a(View v);
}
