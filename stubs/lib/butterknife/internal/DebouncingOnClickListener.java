// Stand-in for ButterKnife's DebouncingOnClickListener: the listener b.b under its unshrunk name.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener extends butterknife.b.b {
    @Override
    public final void a(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
