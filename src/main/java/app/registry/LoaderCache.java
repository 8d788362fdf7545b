/*
 * Caches load paths keyed by class key, with one shared empty path and an atomic reference that
 * holds a single key.
 */
package app.registry;

import transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.ArrayMap;

import keys.ClassKey;

import pipeline.DecodePath;
import pipeline.LoadPath;

public final class LoaderCache {
    /**
     * A path from Object to Object whose single decode path has no decoders and an identity
     * transcoder.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOADER = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder<>(), null)), null);
    public final ArrayMap<ClassKey, LoadPath<?, ?, ?>> loaderCache = new ArrayMap<>();
    public final AtomicReference<ClassKey> lastKey = new AtomicReference<>();
}
