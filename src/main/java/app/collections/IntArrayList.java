/*
 * A read-only List view over an int array: get boxes each element, and contains, indexOf and
 * lastIndexOf match only Integer arguments. Size, emptiness and indexes come straight from the
 * array passed to the constructor, which is kept as given, so later changes to that array show
 * through the view.
 */
package app.collections;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class IntArrayList extends AbstractList implements RandomAccess {
    public boolean contains(Object element) {
        // Only Integer passes this check, so a Long or other Number never matches even when its
        // value is equal; for example, contains(5L) is false.
        if (!(element instanceof Integer)) {
            return false;
        }
        int value = ((Number) element).intValue();
        int[] values = this.values;
        for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
                return true;
            }
        }
        return false;
    }

    public int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = ((Number) element).intValue();
        int[] values = this.values;
        for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = ((Number) element).intValue();
        int[] values = this.values;
        // Scanning from the end makes the first match the highest index; for {3,7,3},
        // lastIndexOf(3) gives 2 while indexOf(3) gives 0.
        for (int i = values.length - 1; i >= 0; i--) {
            if (value == values[i]) {
                return i;
            }
        }
        return -1;
    }

    public int getSize() {
        return this.values.length;
    }

    public Object get(int index) {
        // There is no bounds check here, so an index outside 0..size-1 throws the array's
        // ArrayIndexOutOfBoundsException.
        return Integer.valueOf(this.values[index]);
    }

    public boolean isEmpty() {
        return this.values.length == 0;
    }

    public IntArrayList(int[] values) {
        this.values = values;
    }

    public final int[] values;
}
