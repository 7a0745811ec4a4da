// Stand-in for Firebase Performance's MemoryGaugeCollector under its R8 name xa.d_2 (firebase-perf
// is not served): b(timer) takes one reading of the app's Java heap in use, and the queue b holds
// the readings taken (tasks.DeferredListTask kind 2).
package xa;

import java.util.concurrent.ConcurrentLinkedQueue;

import za.f_2;

public final class d_2 {
    /** One reading: when it was taken (microseconds) and the heap in use (KB). */
    public static final class Reading {
        public final long clientTimeUs;
        public final long usedHeapKb;

        Reading(long clientTimeUs, long usedHeapKb) {
            this.clientTimeUs = clientTimeUs;
            this.usedHeapKb = usedHeapKb;
        }
    }

    public final ConcurrentLinkedQueue<Reading> b = new ConcurrentLinkedQueue<>();

    /** A reading at the timer's current time, or null without a timer. */
    public Reading b(f_2 referenceTime) {
        if (referenceTime == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new Reading(referenceTime.a(), (runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
