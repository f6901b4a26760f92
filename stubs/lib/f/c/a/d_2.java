// Stand-in for the default of XXPermissions' denied hook (shrunk name d_2): it tells the granted hook
// that not all the asked permissions were granted.
package f.c.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public static void a(e_2 callback, List<String> permissions, boolean never) {
        callback.a(new ArrayList<>(), false);
    }
}
