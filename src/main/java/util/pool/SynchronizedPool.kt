package util.pool

/**
 * A synchronized pool of objects.
 *
 * @param T The pooled type.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * Both overrides hold this lock, so concurrent calls cannot interleave updates to size and
     * items.
     */
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
