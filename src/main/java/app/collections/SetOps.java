package app.collections;

import androidx.activity.m_2;

import base.SetOpsBase;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import tf.i_2;

public final class SetOps extends SetOpsBase {
    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        i_2.f(set, "<this>");
        i_2.f(elements, "elements");
        // Only a Collection reports a size. For other iterables, capacity falls back to twice the
        // set's size. Example: 4 + 3 gives 7.
        Integer sizeHintOfElements = elements instanceof Collection ? ((Collection<?>) elements).size() : null;
        int capacity = (sizeHintOfElements != null ? set.size() + sizeHintOfElements.intValue() : set.size() * 2);
        int initialCapacity = m_2.d(capacity);
        // The insertion order is the set's elements, then new ones. Duplicates from elements are
        // dropped.
        LinkedHashSet result = new LinkedHashSet(initialCapacity);
        result.addAll(set);
        CollectionUtils.addAll(result, elements);
        return result;
    }

    /**
     * Returns a new set and leaves the input unchanged. Adding an element already present still
     * copies the set.
     */
    public static final <T> Set<T> plusElement(Set<? extends T> set, T element) {
        i_2.f(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(m_2.d(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
