/*
 * Compiles regular expressions on demand and caches them. The map keeps entries in access order
 * and drops the eldest once it holds more than 100, so the least recently used pattern goes first.
 */
package regex;

import java.util.regex.Pattern;

public final class PatternCache {

    public final LruMap<String, Pattern> cache;

    public PatternCache() {
        LruMap<String, Pattern> lruMap = new LruMap<>();
        // Capacity 134 at load factor 0.75 gives a resize threshold of 100.5, so the 100 kept
        // entries fit without rehashing. The true flag makes each get move its entry to the end.
        lruMap.map = new BoundedLinkedHashMap(134, 0.75f, true);
        cache = lruMap;
    }

    public final Pattern getPattern(String str) {
        Pattern pattern;
        LruMap lruMap = this.cache;
        synchronized (lruMap) {
            pattern = (Pattern) lruMap.map.get(str);
        }
        // Lookup and insert take the lock separately, so two threads that miss at once both
        // compile, and the later put replaces the earlier entry.
        if (pattern == null) {
            pattern = Pattern.compile(str);
            LruMap lruMap2 = this.cache;
            synchronized (lruMap2) {
                lruMap2.map.put(str, pattern);
            }
        }
        return pattern;
    }

    public static final class LruMap<K, V> {

        public BoundedLinkedHashMap map;
    }
}
