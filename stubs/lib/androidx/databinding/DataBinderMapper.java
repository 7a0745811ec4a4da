// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, which no registry
// serves): the mapper base a generated DataBinderMapperImpl extends, with its dependency chain.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the libraries this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
