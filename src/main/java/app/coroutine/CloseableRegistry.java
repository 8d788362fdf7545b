/*
 * Holds a volatile closed flag, a lock, an insertion-ordered map and an insertion-ordered set, and
 * offers a helper that closes a resource which may be null.
 */
package app.coroutine;

import sync.LockObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final LockObject lock = new LockObject();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();

    // Closes the resource if there is one; a failure is rethrown unchecked.
    public static void closeQuietly(AutoCloseable closeable) {
        // A null argument does nothing, so callers need not check first.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
