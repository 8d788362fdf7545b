/*
 * Lifecycle observer whose check, start and stop hooks default to doing nothing.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycleObserver extends DefaultLifecycleObserver {
    default void checkViewAttached() {
    }

    default void start() {
    }

    default void stop() {
    }
}
