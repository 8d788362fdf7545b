package verify2;

import functions.Callback;

import java.util.concurrent.ConcurrentHashMap;

public final class KeySetFactory implements Callback {
    @Override
    public final Object invoke() {
        // Each call yields a new, separate concurrent Set backed by a ConcurrentHashMap.
        return ConcurrentHashMap.newKeySet();
    }
}
