// Stand-in for XXPermissions' callback (shrunk name e_2): a gets the granted permissions, b the denied ones.
package f.c.a;

import java.util.List;

public interface e_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
