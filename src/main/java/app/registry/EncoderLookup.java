/*
 * Holds encoders paired with the type each one handles, and hands back the first whose type is the
 * requested class or a supertype of it.
 */
package app.registry;

import java.util.ArrayList;

import codec.ResourceEncoder;

public final class EncoderLookup {
    public final ArrayList entries = new ArrayList<>();

    /**
     * The first match wins, so insertion order sets priority. Returns null when no entry fits.
     */
    public final synchronized <Z> ResourceEncoder<Z> findEncoder(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) this.entries.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final ResourceEncoder<T> encoder;
        public final Class<T> type;

        public Entry(Class<T> cls, ResourceEncoder<T> resourceEncoder) {
            this.type = cls;
            this.encoder = resourceEncoder;
        }
    }
}
