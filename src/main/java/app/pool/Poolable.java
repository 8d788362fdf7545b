/*
 * Holds a volatile recycled flag that Pool sets on release and clears on acquire, and
 * throwIfRecycled rejects use after release.
 */
package app.pool;

public abstract class Poolable {

    public static final class DefaultStateVerifier extends Poolable {

        public volatile boolean recycled;

        public final void throwIfRecycled() {
            if (this.recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
