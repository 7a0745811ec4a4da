/*
 * Builds new insertion-ordered sets from a set plus more elements, leaving the input set
 * unchanged. The result iterates the set's elements first, then any new ones.
 */
package app.collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SetOps {
    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Integer sizeHintOfElements = elements instanceof Collection ? ((Collection<?>) elements).size() : null;
        // The capacity hint is the exact sum when elements is a Collection, and otherwise twice
        // the set's size. For example, a 4-element set plus a plain iterable gives 8 before
        // mapCapacity scales it. Duplicates are dropped, so the hint can overshoot.
        int capacity = (sizeHintOfElements != null ? set.size() + sizeHintOfElements.intValue() : set.size() * 2);
        int initialCapacity = MapsKt.mapCapacity(capacity);
        LinkedHashSet result = new LinkedHashSet(initialCapacity);
        result.addAll(set);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    public static final <T> Set<T> plusElement(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
