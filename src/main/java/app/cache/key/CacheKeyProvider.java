/*
 * Contract for turning a value plus m_2 options into a string cache key.
 */
package app.cache.key;

import C1.m_2;

public interface CacheKeyProvider<T> {
    String key(T t, m_2 options);
}
