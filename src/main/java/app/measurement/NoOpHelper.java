/*
 * Provides a static run method whose body does nothing at all.
 */
package app.measurement;

public final class NoOpHelper {
    public static void run() {
    }
}
