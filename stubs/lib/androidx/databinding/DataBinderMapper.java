// Stand-in for data binding's mapper base: collectDependencies lists the mappers this one chains.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {
    /** A library's mapper chains none. */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
