/*
 * Stores entries in insertion order in a doubly linked list and allows entries to be removed
 * during iteration. Each iterator handed out is registered in a WeakHashMap. Before an entry is
 * unlinked, remove notifies every registered iterator so it can step past that entry. Entries are
 * immutable, since setValue throws. Lookup walks the list, and a subclass can replace it by
 * overriding find.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    Entry<K, V> head;

    private Entry<K, V> tail;

    /**
     * Only the keys matter; the map acts as a weakly held set of live iterators.
     */
    private final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();

    private int count = 0;

    public Map.Entry<K, V> eldest() {
        return head;
    }

    /**
     * Compares each stored key with equals, starting from head. Returns null when nothing matches,
     * including on an empty map.
     */
    protected Entry<K, V> find(K k) {
        Entry<K, V> entry = head;
        while (entry != null) {
            if (entry.key.equals(k)) {
                break;
            }
            entry = entry.next;
        }
        return entry;
    }

    /**
     * Follows live links rather than a fixed end, so it also reaches entries appended after it was
     * created.
     */
    public SupportIterator supportIterator() {
        SupportIterator iterator = new SupportIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Walks from tail back to head, stopping at the head captured at creation.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator =
                new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        // Equal only with the same size and pairwise equal entries in the same order, so the same
        // pairs inserted in another order compare unequal.
        SafeIterableMap map = (SafeIterableMap) obj;
        if (this.size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Appends without checking for an existing key and returns the new entry so a subclass can
     * index it. The first entry becomes both head and tail.
     */
    Entry<K, V> addEntry(K key, V v) {
        Entry<K, V> entry = new Entry<>(key, v);
        count++;
        if (tail == null) {
            head = entry;
            tail = entry;
            return entry;
        }
        tail.next = entry;
        entry.prev = tail;
        tail = entry;
        return entry;
    }

    /**
     * An existing value is returned and kept, not replaced; null means the pair was inserted.
     */
    public V putIfAbsent(K key, V v) {
        Entry<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        addEntry(key, v);
        return null;
    }

    /**
     * A sum of entry hashes does not depend on order, so maps that are equal always get the same
     * hash.
     */
    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    public V remove(K key) {
        Entry<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        }
        count--;
        // Iterators are notified while the removed entry still has its next and prev links,
        // because they follow those links to move past it.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.supportRemove(toRemove);
            }
        }

        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public int size() {
        return count;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Equality needs both key and value to match by equals, and the hash XORs the two hashes.
     */
    static class Entry<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Entry<K, V> next;
        Entry<K, V> prev;

        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException(
                    "An entry modification is not supported");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Runs along next links. backward pulls the end marker back one entry when the end entry is
     * removed.
     */
    static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        AscendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Entry<K, V> forward(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        Entry<K, V> backward(Entry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Mirrors AscendingIterator: forward follows prev and backward follows next.
     */
    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {

        DescendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Entry<K, V> forward(Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        Entry<K, V> backward(Entry<K, V> entry) {
            return entry.next;
        }
    }

    public abstract static class SupportRemove<K, V> {
        abstract void supportRemove(Entry<K, V> entry);
    }

    /**
     * Iterates from start up to an end fixed at creation, so entries appended later are not
     * visited. current is what next() will return, and null means the iterator is exhausted.
     */
    private abstract static class BaseIterator<K, V> extends SupportRemove<K, V>
            implements Iterator<Map.Entry<K, V>> {

        Entry<K, V> current;

        Entry<K, V> end;

        BaseIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            end = expectedEnd;
            current = start;
        }

        abstract Entry<K, V> forward(Entry<K, V> entry);

        abstract Entry<K, V> backward(Entry<K, V> entry);

        private Entry<K, V> nextNode() {
            if (current == end || end == null) {
                return null;
            }
            return forward(current);
        }

        /**
         * With entries A, B, C, current B and end C: removing B moves current to C, and removing C
         * pulls end back to B. Removing the one entry that is both current and end clears both, so
         * hasNext becomes false.
         */
        @Override
        public void supportRemove(Entry<K, V> entry) {
            if (end == entry && entry == current) {
                current = null;
                end = null;
            }
            if (end == entry) {
                end = backward(end);
            }
            if (current == entry) {
                current = nextNode();
            }
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        /**
         * Advances before returning. Once the iterator is exhausted it returns null rather than
         * throwing.
         */
        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = current;
            current = nextNode();
            return result;
        }
    }

    /**
     * Reads the map's live head and links. beforeStart means the next call to next() returns head.
     */
    public class SupportIterator extends SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
        private Entry<K, V> cursor;
        private boolean beforeStart = true;

        SupportIterator() {}

        @Override
        void supportRemove(Entry<K, V> entry) {
            // With A, B, C and the cursor on B, removing B moves the cursor to A, and next() then
            // returns C. Removing the head leaves no prev, so iteration restarts from the new
            // head.
            if (entry == cursor) {
                cursor = cursor.prev;
                beforeStart = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }
}
