package regex;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedHashMap extends LinkedHashMap<Object, Object> {
    // Drops the eldest entry once more than 100 entries are held.
    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> entry) {
        return size() > 100;
    }

    /**
     * With z true the map keeps access order, so the eviction drops the least recently used entry.
     */
    public BoundedLinkedHashMap(int i, float f, boolean z) {
        super(i, f, z);
    }
}
