package other;

import java.util.ArrayList;

/**
 * Cache used to undo and redo actions.
 */
public class UndoCache<K, V> {
	/**
	 * Entries in insertion order; positions from currentAddingIndex onward hold undone actions
	 * that redo can still return.
	 */
	private final ArrayList<UndoEntry<K, V>> entries;
	private int size;
	/**
	 * Count of entries currently applied, and the slot the next add writes to; stays between 0 and
	 * size.
	 */
	protected int currentAddingIndex = 0;

	public UndoCache(int size) {
		this.size = size;
		this.entries = new ArrayList<>(size);
	}

	/**
	 * A size of 0 disables recording entirely.
	 */
	public void add(final K key, final V data) {
		if (this.size == 0) {
			return;
		}

		int currentSize = this.entries.size();
		// When the cache is full the oldest entry is dropped, so with size 3 and entries A,B,C
		// adding D leaves B,C,D.
		if (this.currentAddingIndex == this.size) {
			this.entries.remove(0);
			currentSize--;
			this.currentAddingIndex--;
		}

		// Adding after an undo discards every undone entry, so redo can no longer reach them.
		if (this.currentAddingIndex != currentSize) {
			this.entries.subList(this.currentAddingIndex, currentSize).clear();
		}
		this.entries.add(new UndoEntry<>(key, data));

		this.currentAddingIndex++;
	}

	/**
	 * Undos the last action by moving one position back in the cache and returning
	 * the data of the entry.
	 * 
	 * @return The data of the last action or {@code null}, if there are none
	 *         (cache is empty or all actions have been undone).
	 */
	public UndoEntry<K, V> undo() {
		// Stops at 1 rather than 0, so the first entry is never returned by undo and always stays
		// applied.
		if (this.currentAddingIndex <= 1) {
			return null;
		}

		this.currentAddingIndex--;
		// Returns the entry that becomes current after stepping back, not the one that was undone.
		return this.entries.get(this.currentAddingIndex - 1);
	}

	/**
	 * Redos the last action by moving one position ahead in the cache and returning
	 * the data of the entry.
	 * 
	 * @return The data of the last action or {@code null}, if no action has
	 *         previously been undone or all actions have been redone.
	 */
	public UndoEntry<K, V> redo() {
		// Nothing ahead of the current position means there is nothing to redo.
		if (this.currentAddingIndex == this.entries.size()) {
			return null;
		}

		final UndoEntry<K, V> result = this.entries.get(this.currentAddingIndex);
		this.currentAddingIndex++;

		return result;
	}

	/**
	 * Changing the capacity also discards all recorded entries.
	 */
	public void setSize(int size) {
		this.size = size;
		this.clear();
	}

	public void clear() {
		this.currentAddingIndex = 0;
		this.entries.clear();
	}

	/**
	 * Returns the live list, so changes by the caller alter the cache itself.
	 */
	public ArrayList<UndoEntry<K, V>> entries() {
		return this.entries;
	}

	public static final class UndoEntry<K, V> {
		private final K key;
		private final V data;

		private UndoEntry(final K key, final V data) {
			this.key = key;
			this.data = data;
		}

		public final K getKey() {
			return this.key;
		}

		public final V getData() {
			return this.data;
		}
	}
}
