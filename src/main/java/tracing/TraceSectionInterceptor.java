/*
 * Wraps another component's factory so that each creation runs inside an Android trace section
 * named after that component.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceSectionInterceptor implements ComponentFactory {
    public final Component component;
    public final String sectionName;

    public TraceSectionInterceptor(String sectionName, Component component) {
        this.sectionName = sectionName;
        this.component = component;
    }

    @Override // j9.e_2
    public final Object create(ComponentContainer container) {
        String sectionName = this.sectionName;
        Component component = this.component;
        try {
            // Trace.endSection in the finally block closes the section even when the wrapped
            // factory throws, so every begin call is matched by an end call.
            Trace.beginSection(sectionName);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
