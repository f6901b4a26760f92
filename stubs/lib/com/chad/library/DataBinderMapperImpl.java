// Stand-in for BRVAH's data binding mapper: it has no layouts and chains none.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
