package app.voicemail;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PendingKeySetProvider implements Function0 {
	@Override
	public final Object invoke() {
		// Each call returns a distinct empty concurrent set; null elements are rejected.
		return ConcurrentHashMap.newKeySet();
	}

	public PendingKeySetProvider() {
		super();
	}
}
