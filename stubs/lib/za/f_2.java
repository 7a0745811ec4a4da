// Stand-in for Firebase Performance's Timer under its R8 name za.f_2 (firebase-perf is not served):
// a wall-clock start with a monotonic clock for the time since.
package za;

import java.util.concurrent.TimeUnit;

public final class f_2 {
    private final long startMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long startNanos = System.nanoTime();

    /** The current time in microseconds: the start plus the time elapsed since. */
    public long a() {
        return startMicros + TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
