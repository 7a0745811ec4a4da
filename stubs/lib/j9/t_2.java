// Stand-in for the R8 class j9.t_2 of firebase-components: a is OptionalProvider's EMPTY_PROVIDER,
// the provider in place until a value is provided, which yields nothing (private in the served class).
package j9;

import com.google.firebase.inject.Provider;

public final class t_2 {
    public static final Provider<Object> a = () -> null;
}
