package ff;

import cf.i_2;
import cf.j_2;

import java.util.concurrent.Callable;

public final class a_2 {
    public static final re.e_2 a;

    // Each default instance is created lazily through its holder and passed through the init hook.
    static {
        ef.a_2.a(new h_2());
        a = ef.a_2.a(new b_2());
        ef.a_2.a(new c_2());
        j_2 shared = j_2.b;
        j_2 sharedAgain = j_2.b;
        ef.a_2.a(new f_2());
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
        public static final cf.c_2 a = new cf.c_2();
    }

    public static final class d_2 {
        public static final cf.b_2 a = new cf.b_2();
    }

    public static final class a_3 {
        public static final cf.a_2 a = new cf.a_2();
    }

    public static final class g_2 {
        public static final i_2 a = new i_2();
    }
}
