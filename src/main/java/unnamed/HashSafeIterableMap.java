/*
 * Adds a hash index from key to list entry on top of SafeIterableMap, so a lookup is one hash
 * probe instead of a walk along the list. putIfAbsent and remove change the list and the index
 * together, which keeps the two in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashSafeIterableMap<K, V> extends SafeIterableMap<K, V> {

    private final HashMap<K, Entry<K, V>> index = new HashMap<>();

    @Override
    protected Entry<K, V> find(K k) {
        return index.get(k);
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Entry<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        index.put(key, addEntry(key, v));
        return null;
    }

    @Override
    public V remove(K key) {
        V removed = super.remove(key);
        index.remove(key);
        return removed;
    }

    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            return index.get(key);
        }
        return null;
    }
}
