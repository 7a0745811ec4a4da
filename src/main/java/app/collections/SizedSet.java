/*
 * Base set whose subclasses report their size through count, which the final size() returns.
 */
package app.collections;

import java.util.AbstractSet;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedSet<E> extends AbstractSet<E> implements KMutableSet {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
