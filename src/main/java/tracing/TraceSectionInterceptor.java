package tracing;

import android.os.Trace;

import j9.b_2;
import j9.c_2;
import j9.e_2;

/**
 * Brackets the wrapped component's call with a trace section named after that component.
 */
public final class TraceSectionInterceptor implements e_2 {
    public final b_2 component;
    public final String sectionName;

    public TraceSectionInterceptor(String sectionName, b_2 component) {
        this.sectionName = sectionName;
        this.component = component;
    }

    @Override // j9.e_2
    public final Object b(c_2 container) {
        String sectionName = this.sectionName;
        b_2 component = this.component;
        try {
            Trace.beginSection(sectionName);
            return component.f.b(container);
        } finally {
            // Runs even when the call throws, so every beginSection is paired with one endSection
            // on this thread.
            Trace.endSection();
        }
    }
}
