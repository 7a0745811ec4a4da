package tracing;

import com.google.firebase.components.ComponentRegistrar;

import j9.b_2;
import j9.f_2;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements f_2 {
    @Override // j9.f_2
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        // Output has the same order and size as the input; components with a null name pass
        // through unchanged.
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Named components get their factory wrapped so that creation runs inside a trace section.
            if (name != null) {
                TraceSectionInterceptor traceSectionInterceptor = new TraceSectionInterceptor(name, component);
                // The copy keeps every other field and swaps in only the interceptor, which still
                // holds the original component and delegates to it.
                component = new b_2<>(name, component.b, component.c, component.d, component.e, traceSectionInterceptor, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
