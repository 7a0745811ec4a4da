/*
 * Registers RxJava's default single, computation, IO and new-thread schedulers through the
 * RxJavaPlugins init hooks when this class is first loaded, and keeps the computation scheduler in
 * a. Each Callable only reads a static field of a holder class, so a scheduler is built when its
 * Callable is first called. The init hooks run those Callables, or an installed override, and
 * return the scheduler chosen.
 */
package ff;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class a_2 {
    public static final Scheduler a;

    // Each default instance is created lazily through its holder and passed through the init hook.
    static {
        RxJavaPlugins.initSingleScheduler(new h_2());
        // Only the computation scheduler returned by its hook is stored; this class does not keep
        // the results of the other hooks.
        a = RxJavaPlugins.initComputationScheduler(new b_2());
        RxJavaPlugins.initIoScheduler(new c_2());
        TrampolineScheduler shared = TrampolineScheduler.instance();
        TrampolineScheduler sharedAgain = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new f_2());
    }

    public static final class b_2 implements Callable {
        @Override
        public final Object call() {
            return a_3.a;
        }
    }

    public static final class h_2 implements Callable {
        @Override
        public final Object call() {
            return g_2.a;
        }
    }

    public static final class f_2 implements Callable {
        @Override
        public final Object call() {
            return e_2.a;
        }
    }

    public static final class c_2 implements Callable {
        @Override
        public final Object call() {
            return d_2.a;
        }
    }

    public static final class e_2 {
        /**
         * Holder classes give lazy creation that works across threads, because the JVM runs each
         * static initializer once, on first access.
         */
        public static final NewThreadScheduler a = new NewThreadScheduler();
    }

    public static final class d_2 {
        public static final IoScheduler a = new IoScheduler();
    }

    public static final class a_3 {
        public static final ComputationScheduler a = new ComputationScheduler();
    }

    public static final class g_2 {
        public static final SingleScheduler a = new SingleScheduler();
    }
}
