/*
 * Supplies a new, empty, thread-safe set backed by ConcurrentHashMap each time it is invoked.
 */
package verify2;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;

public final class KeySetFactory implements Function0 {
    @Override
    public final Object invoke() {
        return ConcurrentHashMap.newKeySet();
    }
}
