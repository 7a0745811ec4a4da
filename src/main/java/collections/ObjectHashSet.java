/*
 * Keeps distinct non-null objects in a power-of-two array by open addressing. add probes linearly
 * from a mixed hash and doubles the table once size reaches three quarters of capacity.
 * backshiftDelete empties a slot and pulls later entries of the probe run back into it.
 */
package collections;

/**
 * An open addressing hash set with linear probing
 */
public final class ObjectHashSet<T> {
	private static final float LOAD_FACTOR = 0.75f;

	public int mask;
	public int threshold;
	public T[] table;
	public int size;

	public ObjectHashSet() {
		// numberOfLeadingZeros(15) is 28, so capacity starts at 16, with mask 15 and threshold 12.
		int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
		this.mask = capacity - 1;
		this.threshold = (int) ((float) capacity * 0.75f);
		this.table = (T[]) new Object[capacity];
	}

	public static int hash(int x) {
		int h = x * -1640531527;
		return h ^ h >>> 16;
	}

	public final boolean add(T el) {
		T[] table = this.table;
		int mask = this.mask;
		int index = hash(el.hashCode()) & mask;
		T current;
		if((current = table[index]) != null) {
			if(current.equals(el)) {
				return false;
			} else {
				while((current = table[index = index + 1 & mask]) != null) {
					if(current.equals(el)) {
						return false;
					}
				}
			}
		}

		table[index] = el;
		int s;
		if((s = ++this.size) >= this.threshold) {
			T[] oldTable = this.table;
			int capacity = oldTable.length << 1;

			final int newMask = capacity - 1;
			// we need to preserve content of the old table
			T[] newTable = (T[]) new Object[capacity];
			int k = oldTable.length;
			// Walks the old table backwards, skipping empty slots, until all s entries are
			// reinserted; for example, the 12th add grows 16 slots to 32, with threshold 24.
			for(int i = s; i-- != 0; ) {
				while((current = oldTable[--k]) == null) {}
				int newIndex = hash(current.hashCode()) & newMask;
				if(newTable[newIndex] != null) {
					while(newTable[newIndex = newIndex + 1 & newMask] != null) {}
				}
				newTable[newIndex] = current;
			}

			this.mask = newMask;
			this.threshold = (int) ((float) capacity * LOAD_FACTOR);
			this.table = newTable;
		}

		return true;
	}

	public final void backshiftDelete(int index, Object[] table, int mask) {
		--this.size;

		while(true) {
			int next = index + 1;
			while(true) {
				next &= mask;
				Object key = table[next];
				if(key == null) {
					table[index] = null;
					return;
				}
				int home = hash(key.hashCode()) & mask;
				// move the entry into the freed slot if that slot lies on its probe path
				if(index <= next ? index >= home || home > next : index >= home && home > next) {
					table[index] = key;
					index = next;
					break;
				}
				next++;
			}
		}
	}
}
