// Stand-in for firebase-components' LazySet under its R8 name j9.r_2: the served class is
// package-private with private fields, which the code R8 merged into tasks.DeferredListTask (kind 1,
// LazySet.add) reads. a holds the providers not resolved yet, b the values once the set is resolved.
package j9;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    public volatile Set<Provider<Object>> a = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> b;
}
