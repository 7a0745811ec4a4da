package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers shared by the collection views in this package.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Maps an index of a reversed view to the index in the backing list: with 3 elements, 0 maps
     * to 2 and 2 maps to 0. An index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public static int reverseElementIndex(List<?> list, int index) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + lastIndex + "].");
        }
        return lastIndex - index;
    }

    /** A new ArrayList with the elements of the collection, in its iteration order. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
