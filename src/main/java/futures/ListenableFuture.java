package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that can also run a listener on a given Executor.
 */
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
