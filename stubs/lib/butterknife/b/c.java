// Stand-in for ButterKnife's view finder (shrunk name b.c): b finds a required view, c finds it as a type.
package butterknife.b;

import android.view.View;

public class c {
    protected c() {
    }

    public static View b(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T c(View source, int id, String who, Class<T> type) {
        return type.cast(b(source, id, who));
    }
}
