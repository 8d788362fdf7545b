/*
 * Connects a Deferred to a SafeFuture, and is also one object that serves as a list factory, a
 * clock and a supplier. asListenableFuture ties a Completer and its future to each other, then
 * registers a FutureCompleter so that the Deferred's completion reaches the future. The other
 * methods return a new ArrayList, a cast value, or the system time.
 */
package app.future;

import app.measurement2.Supplier;

import app.ui.insets.EventSink;

import clock.Clock;

import com.google.android.gms.internal.measurement.zzow;

import concurrency.Deferred;

import futures.Completer;

import futures.SafeFuture;

import java.util.ArrayList;

import support.ListFactory;

public final class FutureFactory implements ListFactory, Clock, Supplier {

    public static FutureFactory INSTANCE;

    public static SafeFuture asListenableFuture(Deferred deferred) {
        Completer completer = new Completer<>();
        SafeFuture future = new SafeFuture<>(completer);
        completer.future = future;
        completer.tag = EventSink.class;

        try {
            // If the completion handler cannot be registered, the future fails at once with that
            // exception. The tag is replaced only when registration succeeds.
            deferred.invokeOnCompletion(new FutureCompleter(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.delegate.setException(e);
        }

        return future;
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public Object getApiLevel() {
        return (int) zzow.zzk();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
