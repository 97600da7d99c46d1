package app.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Class container for the map data structure. Holds the iterators to the map
 * methods.
 * 
 */
public class LinkedMap implements Iterable {

	/**
	 * First entry in the map.
	 */
	Entry head;
	/**
	 * Last entry; null exactly when head is null and count is 0. Entry keys must be non-null,
	 * since lookups call equals on them.
	 */
	private Entry tail;
	/**
	 * Map of removal listeners/iterators.
	 */
	private final WeakHashMap iterators = new WeakHashMap();
	/**
	 * Number of entries in the map.
	 */
	private int count = 0;

	/**
	 * @return Iterator from the last entry to the first.
	 */
	public Iterator reverseIterator() {
		// Registered so that a removal during iteration re-aims the iterator. The weak map drops
		// the iterator once the caller no longer holds it, so finished iterators are not notified
		// forever.
		ReverseIterator it = new ReverseIterator(tail, head);
		iterators.put(it, Boolean.FALSE);
		return it;
	}

	/**
	 * @return First Entry in the map.
	 */
	public Map.Entry first() {
		return head;
	}

	/**
	 * gets the entry for a key
	 * 
	 * @param key
	 *            the key
	 * @return the entry
	 */
	protected Entry getEntry(Object key) {
		Entry entry = head;

		while (entry != null && !entry.key.equals(key)) {
			entry = entry.next;
		}
		return entry;
	}

	/**
	 * Gets an iterator that follows the links at each step, so it also reaches
	 * entries added while iterating.
	 * 
	 * @return MapIterator
	 */
	public MapIterator mapIterator() {
		MapIterator it = new MapIterator();
		iterators.put(it, Boolean.FALSE);
		return it;
	}

	/**
	 * @return Last Entry in the map.
	 */
	public Map.Entry last() {
		return tail;
	}

	/**
	 * @return True if equals.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof LinkedMap)) {
			return false;
		}
		LinkedMap map = (LinkedMap) object;
		// Maps of different length fail here without walking either list.
		if (this.size() != map.size()) {
			return false;
		}
		// test entries
		Iterator entries1 = this.iterator();
		Iterator entries2 = map.iterator();
		// Order matters: the same entries in another order are unequal. hashCode still agrees for
		// such maps, because a sum ignores order.
		while (entries1.hasNext() && entries2.hasNext()) {
			Map.Entry entry1 = (Map.Entry) entries1.next();
			Object entry2 = entries2.next();
			if ((entry1 == null && entry2 != null)
					|| (entry1 != null && !entry1.equals(entry2))) {
				return false;
			}
		}
		if (entries1.hasNext() || entries2.hasNext()) {
			return false;
		}
		return true;
	}

	/**
	 * Appends an entry for key,value to the end of the map and returns the new
	 * entry.
	 * 
	 * @param k
	 *            the key
	 * @param v
	 *            the value
	 */
	Entry addEntry(Object k, Object v) {
		Entry entry = new Entry(k, v);
		count++;
		if (tail == null) {
			head = entry;
		} else {
			tail.next = entry;
			entry.previous = tail;
		}
		tail = entry;
		return entry;
	}

	/**
	 * Adds an entry for key,value to the map if the key is absent. An existing
	 * entry is left unchanged.
	 * 
	 * @param k
	 *            the key
	 * @param v
	 *            the value
	 * @return the existing value for the key, or null if the entry was added
	 */
	public Object put(Object k, Object v) {
		Entry entry;
		if ((entry = getEntry(k)) != null) {
			return entry.value;
		}
		// The scan in getEntry is what keeps keys unique; addEntry itself does not check.
		addEntry(k, v);
		return null;
	}

	/**
	 * Removes the entry for a key and returns the value of the removed entry.
	 * 
	 * @param k
	 *            the key
	 * @return the value
	 */
	public Object remove(Object k) {
		Entry entry = getEntry(k);
		if (entry == null) {
			return null;
		}
		count--;
		// Listeners run before unlinking because they step past the removed entry through its next
		// and previous links, which are cleared at the end of this method.
		if (!this.iterators.isEmpty()) {
			Iterator removalListeners = iterators.keySet().iterator();
			while (removalListeners.hasNext()) {
				((RemovalListener) removalListeners.next())
						.onEntryRemoved(entry);
			}
		}
		Entry previous = (Entry) entry.previous;
		Entry next = (Entry) entry.next;
		if (previous != null) {
			previous.next = next;
		} else {
			head = next;
		}
		if (next != null) {
			next.previous = previous;
		} else {
			tail = previous;
		}
		entry.next = entry.previous = null;
		return entry.value;
	}

	/**
	 * @return Sum of the hash codes of the entries.
	 */
	@Override
	public int hashCode() {
		// The sum wraps on int overflow. Entries hashing to 3 and 5 give 8 in either order, so
		// equal maps always agree.
		int hashCode = 0;
		Iterator i = this.iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			hashCode += entry.hashCode();
		}
		return hashCode;
	}

	/**
	 * Iterates through the map forwards.
	 */
	@Override
	public Iterator iterator() {
		// The end is fixed at the tail when the iterator is created, so entries appended later are
		// not reached. mapIterator does reach them.
		ForwardIterator it = new ForwardIterator(head, tail);
		iterators.put(it, Boolean.FALSE);
		return it;
	}

	/**
	 * @return the size of the map
	 */
	public int size() {
		return count;
	}

	/**
	 * @return toString of the map.
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("[");
		Iterator i = iterator();
		while (i.hasNext()) {
			// An empty map gives "[]"; two entries give "[a=1, b=2]".
			b.append(((Map.Entry) i.next()).toString());
			if (i.hasNext()) {
				b.append(", ");
			}
		}
		b.append("]");
		return b.toString();
	}

	/**
	 * Container class that holds the key, value and next/previous values.
	 * 
	 */
	static class Entry implements Map.Entry {

		final Object key;
		final Object value;
		Entry next;
		Entry previous;

		/**
		 * Constructor sets the key and value.
		 */
		Entry(Object key, Object value) {
			this.key = key;
			this.value = value;
		}

		/**
		 * @return True if key and value are equal.
		 */
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (!(object instanceof Entry)) {
				return false;
			}
			Entry e = (Entry) object;
			// Key and value must be non-null. An Entry is only ever equal to another Entry, never
			// to other Map.Entry types.
			return key.equals(e.key) ? value.equals(e.value) : false;
		}

		/**
		 * Get Key
		 */
		public Object getKey() {
			return (key);
		}

		/**
		 * Get Value
		 */
		public Object getValue() {
			return (value);
		}

		/**
		 * Get Key's XOR'd with the Value
		 */
		public int hashCode() {
			// Same formula as Map.Entry. For example, hashes 6 and 3 give 6 ^ 3 = 5.
			return key.hashCode() ^ value.hashCode();
		}

		/**
		 * Set Value Throws unsupported operation exception
		 */
		public Object setValue(Object object) {
			// Key and value are final; only the links change after construction.
			throw new UnsupportedOperationException(
					"An entry modification is not supported");
		}

		/**
		 * @return String value.
		 */
		public String toString() {
			return key + "=" + value;
		}
	}

	/**
	 * Notified before an entry is unlinked from the map.
	 * 
	 */
	public abstract static class RemovalListener {

		/**
		 * On entry removed.
		 * 
		 * @param entry
		 *            Entry
		 */
		abstract void onEntryRemoved(Entry entry);

	}

	/**
	 * Forward iterator.
	 * 
	 */
	static class ForwardIterator extends LinkedIterator {

		/**
		 * constructor sets start and end points.
		 * 
		 * @param head
		 *            Entry
		 * @param tail
		 *            Entry
		 */
		ForwardIterator(Entry head, Entry tail) {
			super(head, tail);
		}

		@Override
		Entry previousOf(Entry entry) {
			return entry.previous;
		}

		@Override
		Entry nextOf(Entry entry) {
			return entry.next;
		}
	}

	/**
	 * Iterator from the last entry to the first.
	 * 
	 */
	private static class ReverseIterator extends LinkedIterator {

		/**
		 * Constructor starts at the tail and ends at the head.
		 */
		ReverseIterator(Entry tail, Entry head) {
			super(tail, head);
		}

		@Override
		Entry previousOf(Entry entry) {
			// Directions are swapped: for this iterator, previous is the list's next link. On
			// removal the end therefore backs up toward the tail.
			return entry.next;
		}

		@Override
		Entry nextOf(Entry entry) {
			return entry.previous;
		}
	}

	public class MapIterator extends RemovalListener implements Iterator {

		private Entry current;
		/**
		 * True until next() has been called for the first time.
		 */
		private boolean beforeFirst = true;

		MapIterator() {
			super();
		}

		@Override
		void onEntryRemoved(Entry entry) {
			if (entry == current) {
				// This runs before unlinking, so current.previous is still valid. After stepping
				// back, the next call to next() returns the removed entry's successor. If the head
				// was removed, next() restarts from the new head.
				beforeFirst = (current = current.previous) == null;
			}
		}

		/**
		 * Gets next iterator element.
		 */
		public Map.Entry next() {
			// Reads head and the links live, so entries appended during iteration are reached.
			// Past the end this returns null instead of throwing.
			current = beforeFirst ? head : (current != null) ? current.next
					: null;
			beforeFirst = false;
			return current;
		}

		/**
		 * @return true if not beyond the end of collection
		 */
		public boolean hasNext() {
			return beforeFirst ? head != null
					: (current != null && current.next != null);
		}
	}

	/**
	 * Basic iterator class.
	 * 
	 */
	private abstract static class LinkedIterator extends RemovalListener
			implements Iterator {

		/**
		 * Next entry to return.
		 */
		Entry next;
		/**
		 * End point of iterator.
		 */
		Entry end;

		/**
		 * Constructor sets start and end points.
		 */
		LinkedIterator(Entry next, Entry end) {
			super();
			this.end = end;
			this.next = next;
		}

		/*
		 * Returns the entry after the current one, or null once the end has
		 * been reached.
		 */
		private Entry advance() {
			// Stops once the end has been returned, or when removals have cleared end.
			return this.next != end && end != null ? nextOf(next) : null;
		}

		abstract Entry previousOf(Entry entry);

		abstract Entry nextOf(Entry entry);

		@Override
		public void onEntryRemoved(Entry entry) {
			// The only entry still due is being removed, so iteration ends.
			if (this.end == entry && entry == this.next) {
				this.end = this.next = null;
			}
			if (this.end == entry) {
				// Moves the end back one step in this iterator's direction, so iteration stops
				// before the removed entry.
				this.end = previousOf(this.end);
			}
			if (this.next == entry) {
				// Skips forward. This works because the removed entry still has its links.
				this.next = advance();
			}
		}

		/**
		 * Gets next iterator element.
		 */
		public Map.Entry next() {
			Entry entry = this.next;
			this.next = advance();
			return entry;
		}

		/**
		 * @return true if not beyond the end of collection
		 */
		public boolean hasNext() {
			return this.next != null;
		}
	}

}
