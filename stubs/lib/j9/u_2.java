// Stand-in for firebase-components' OptionalProvider under its R8 name j9.u_2: the served class is
// package-private with private fields, which the code R8 merged into tasks.DeferredSetupTask (kind
// 1, OptionalProvider.set) reads and writes. a is the handler waiting for the value, b the provider
// (t_2.a, the empty one, until a value is provided).
package j9;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class u_2 {
    public Deferred.DeferredHandler<Object> a;
    public volatile Provider<Object> b = t_2.a;
}
