package app.collections;

import java.util.AbstractSet;

import markers.MutableSetMarker;

/**
 * size() is final and delegates to count(), so subclasses implement count.
 */
public abstract class SizedSet<E> extends AbstractSet<E> implements MutableSetMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
