/*
 * Rewrites a registrar's component list: every component with a name gets a tracing factory,
 * unnamed ones pass through as they are, and the order is kept.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override // j9.f_2
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        // Results go into a new list, so a registrar with no components yields an empty list.
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Named components get their factory wrapped so that creation runs inside a trace section.
            if (name != null) {
                TraceSectionInterceptor traceSectionInterceptor = new TraceSectionInterceptor(name, component);
                // withFactory hands back a component that is used in place of the original, so the
                // list receives the traced version.
                component = component.withFactory(traceSectionInterceptor);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
