// Stand-in for ButterKnife's internal.Utils: the view finder b.c under its unshrunk name.
package butterknife.internal;

import android.view.View;

public final class Utils extends butterknife.b.c {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return b(source, id, who);
    }
}
