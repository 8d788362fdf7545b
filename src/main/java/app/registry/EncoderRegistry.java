/*
 * Pairs each data encoder with the data class it handles, and keeps the pairs in a public untyped
 * list.
 */
package app.registry;

import codec.DataEncoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    /**
     * The list is untyped, so callers cast its elements to EncoderEntry.
     */
    public final ArrayList entries = new ArrayList<>();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final DataEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
