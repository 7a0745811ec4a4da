/*
 * Each view index is turned into a backing index by CollectionUtils.reverseElementIndex before
 * get, set and removeAt, and those calls act on the backing list directly. Size and clear pass
 * straight through to that list.
 */
package app.collections;

import java.util.List;

import kotlin.ranges.IntRange;

// Mutable view of the backing list in reverse order.
public final class ListWrapper<T> extends RemovableList<T> {
    @Override
    public void add(int index, T element) {
        List<T> list = this.list;
        // size() itself is a valid position. On a view of size 3, add(3, x) inserts at backing
        // index 3-3=0, which is the view's end, and add(0, x) inserts at backing index 3, which
        // becomes the view's first element.
        if (!new IntRange(0, size()).contains(index)) {
            throw new IndexOutOfBoundsException(new StringBuilder("Position index ").append(index).append(" must be in range [")
                    .append(new IntRange(0, size())).append("].").toString());
        }
        list.add(size() - index, element);
    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @Override
    public int count() {
        return this.list.size();
    }

    @Override
    public T removeAt(int index) {
        return this.list.remove(CollectionUtils.reverseElementIndex(this, index));
    }

    @Override
    public T get(int index) {
        return this.list.get(CollectionUtils.reverseElementIndex(this, index));
    }

    @Override
    public T set(int index, T element) {
        return this.list.set(CollectionUtils.reverseElementIndex(this, index), element);
    }

    public ListWrapper(List<T> list) {
        this.list = list;
    }

    public final List<T> list;
}
