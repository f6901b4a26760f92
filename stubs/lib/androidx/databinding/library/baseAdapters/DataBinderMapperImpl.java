// Stand-in for the data binding library's own mapper: it has no layouts and chains none.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
