/*
 * Caches lists of resource classes keyed by class key, with an atomic reference that holds one
 * key.
 */
package app.registry;

import keys.ClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.ArrayMap;

public final class ResourceClassCache {
    public final ArrayMap<ClassKey, List<Class<?>>> classCache = new ArrayMap<>();
    public final AtomicReference<ClassKey> cachedKey = new AtomicReference<>();
}
