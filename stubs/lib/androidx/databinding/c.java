// Stand-in for data binding's mapper base (shrunk name c): a lists the mappers this one chains.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public abstract class c {
    /** A library's mapper chains none. */
    public List<c> a() {
        return new ArrayList<>();
    }
}
