/*
 * Base list whose subclasses supply count and removeAt. size and remove(int) are final and
 * delegate to those two, so the pairs can't drift apart.
 */
package app.collections;

import java.util.AbstractList;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class RemovableList<E> extends AbstractList<E> implements KMutableList {
    public abstract int count();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
