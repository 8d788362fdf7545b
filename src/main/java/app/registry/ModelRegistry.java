/*
 * Groups decoder entries into named buckets kept in insertion order, and answers which resource
 * classes can be decoded from a given data type. getOrCreateEntries registers a bucket name on
 * first use and returns that bucket's live list for callers to fill. findResourceClasses then
 * walks the buckets in that same order.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import codec.ResourceDecoder;

public final class ModelRegistry {
    public final ArrayList keys = new ArrayList<>();
    public final HashMap entriesByKey = new HashMap<>();

    /**
     * Keeps an entry when its data class accepts dataType and its resource class is resourceType
     * or a subtype of it. Duplicates are dropped, so the result keeps first-seen order. Example:
     * entries InputStream→Bitmap and Object→Bitmap, asked with FileInputStream and Object, give
     * just [Bitmap].
     */
    public final synchronized ArrayList findResourceClasses(Class dataType, Class resourceType) {
        ArrayList resourceClasses = new ArrayList<>();
        Iterator keyIterator = this.keys.iterator();
        while (keyIterator.hasNext()) {
            List list = (List) this.entriesByKey.get((String) keyIterator.next());
            if (list != null) {
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    Entry entry = (Entry) entryIterator.next();
                    if (entry.dataClass.isAssignableFrom(dataType) && resourceType.isAssignableFrom(entry.resourceClass) && !resourceClasses.contains(entry.resourceClass)) {
                        resourceClasses.add(entry.resourceClass);
                    }
                }
            }
        }
        return resourceClasses;
    }

    public static final class Entry<T, R> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> decoder;
        public final Class<R> resourceClass;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }

    public final synchronized List<Entry<?, ?>> getOrCreateEntries(String str) {
        // Each name is added only once, so the key list holds no duplicates and a bucket is never
        // walked twice.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        List entries = (List) this.entriesByKey.get(str);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entriesByKey.put(str, entries);
        }
        return entries;
    }
}
