/*
 * Plain JUnit tests for SafeIterableMap and its hashed subclass, which keep insertion order and
 * whose iterators stay valid while entries are removed or added during iteration. fill gives each
 * key its alphabet position as value, so expected values can be read off the keys. keys drains an
 * iterator and runs a callback right after the first key, which is where each test changes the
 * map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SafeIterableMapTest {

    /** Puts each key with its position in the alphabet as value: a=1, b=2, ... */
    private static <M extends SafeIterableMap<String, Integer>> M fill(M map, String... keys) {
        for (String key : keys) {
            // For example, c gives 'c' - 'a' + 1 = 3; a key already present keeps its first value.
            map.putIfAbsent(key, key.charAt(0) - 'a' + 1);
        }
        return map;
    }

    private static List<String> keys(Iterator<Map.Entry<String, Integer>> it, Runnable atA) {
        List<String> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(it.next().getKey());
            // The callback runs only once, after the first key is read and before hasNext is asked
            // again.
            if (keys.size() == 1) {
                atA.run();
            }
        }
        return keys;
    }

    @Test
    public void mapKeepsInsertionOrderAndFirstValue() {
        SafeIterableMap<String, Integer> map = fill(new SafeIterableMap<>(), "a", "b", "c");
        // The stored 1 is returned and kept rather than replaced by 9; removing b returns 2 the
        // first time and null the second.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("a", 9));
        assertEquals(Integer.valueOf(2), map.remove("b"));
        assertNull(map.remove("b"));
        assertEquals(2, map.size());
        assertEquals("a", map.eldest().getKey());
        assertEquals("c", map.newest().getKey());
        assertEquals("[a=1, c=3]", map.toString());
        SafeIterableMap<String, Integer> reversed = fill(new SafeIterableMap<>(), "c", "a");
        // Equality follows order, so a,c equals a,c but not c,a, while the hash codes still match.
        assertEquals(map, fill(new SafeIterableMap<>(), "a", "c"));
        assertNotEquals(map, reversed);
        assertEquals(map.hashCode(), reversed.hashCode());
    }

    @Test
    public void iteratorsSkipEntriesRemovedWhileIterating() {
        SafeIterableMap<String, Integer> map = fill(new SafeIterableMap<>(), "a", "b", "c", "d");
        // Removing b while standing on a makes the iterator skip b; the descending pass over d, c,
        // a removes c while on d and then moves on to a.
        assertEquals(Arrays.asList("a", "c", "d"), keys(map.iterator(), () -> map.remove("b")));
        Iterator<Map.Entry<String, Integer>> descending = map.descendingIterator();
        assertEquals(Arrays.asList("d", "a"), keys(descending, () -> map.remove("c")));
    }

    @Test
    public void removingTheEndKeepsIterationWithinItsRange() {
        SafeIterableMap<String, Integer> map = fill(new SafeIterableMap<>(), "a", "b", "c");
        // At b with end c: removing c makes b the last entry, and the later d is not visited.
        assertEquals(Arrays.asList("a", "b"), keys(map.iterator(), () -> {
            map.remove("c");
            map.putIfAbsent("d", 4);
        }));
        // Removing the only remaining entry in range ends the iteration.
        assertEquals(Arrays.asList("a"), keys(map.iterator(), () -> {
            map.putIfAbsent("e", 5);
            map.remove("d");
            map.remove("b");
        }));
    }

    @Test
    public void supportIteratorSurvivesRemovalAndSeesAdditions() {
        SafeIterableMap<String, Integer> map = fill(new SafeIterableMap<>(), "a", "b", "c");
        List<String> seen = new ArrayList<>();
        // The support iterator yields every entry even though each is removed right after being
        // read, and d, added while on b, is visited as well, leaving the map empty.
        Iterator<Map.Entry<String, Integer>> it = map.supportIterator();
        while (it.hasNext()) {
            String key = it.next().getKey();
            seen.add(key);
            map.remove(key);
            if (key.equals("b")) {
                map.putIfAbsent("d", 4);
            }
        }
        assertEquals(Arrays.asList("a", "b", "c", "d"), seen);
        assertEquals(0, map.size());
    }

    @Test
    public void hashMapFindsEntriesByKey() {
        // The hashed variant finds entries by key; once a is removed, getEntry gives null and
        // contains gives false, and iteration keeps b before c.
        HashSafeIterableMap<String, Integer> map = fill(new HashSafeIterableMap<>(), "a", "b", "c");
        assertEquals(Integer.valueOf(2), map.putIfAbsent("b", 9));
        assertEquals(Integer.valueOf(2), map.getEntry("b").getValue());
        assertEquals(Integer.valueOf(1), map.remove("a"));
        assertFalse(map.contains("a"));
        assertNull(map.getEntry("a"));
        assertTrue(map.contains("c"));
        assertEquals(Arrays.asList("b", "c"), keys(map.iterator(), () -> { }));
    }
}
