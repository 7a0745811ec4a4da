// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl
// (databinding-adapters, which no registry serves): the base-adapters library's mapper, which maps
// no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
