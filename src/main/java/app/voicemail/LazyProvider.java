package app.voicemail;

import app.billing2.BillingConnectionHolder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int kind;
    
    public LazyProvider(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        // Kind 0 yields a new concurrent key set; any other kind, including negatives, yields a
        // new BillingConnectionHolder.
        switch (kind) {
            case 0:
                return ConcurrentHashMap.newKeySet();
            default:
                return new BillingConnectionHolder();
        }
    }
}
