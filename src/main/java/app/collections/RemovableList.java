package app.collections;

import java.util.AbstractList;

import markers.MutableListMarker;

/**
 * Subclasses supply count and removeAt. size and remove(int) are final and delegate to them.
 */
public abstract class RemovableList<E> extends AbstractList<E> implements MutableListMarker {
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
