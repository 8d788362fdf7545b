package app.voicemail;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class KeySetProvider implements Function0 {

	@Override
    public final Object invoke() {
        // A new empty thread-safe set per call; it rejects null elements.
        return ConcurrentHashMap.newKeySet();
    }

}
