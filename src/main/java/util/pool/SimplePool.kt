/*
 * Keeps up to maxPoolSize reusable objects in a fixed array used as a stack. release pushes an
 * object on top, and acquire pops the most recently released one or returns null when empty. No
 * locking is done here; SynchronizedPool wraps both calls in a lock.
 */
package util.pool

/**
 * A simple non-synchronized pool of objects.
 *
 * @param T The pooled type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) {

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    /**
     * Slots 0 until size hold pooled objects, and every slot at or above size is null.
     */
    val items: Array<Any?> = arrayOfNulls<Any>(maxPoolSize)

    var size: Int = 0

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex]
            // Clearing the slot drops the pool's reference to the object it hands out.
            items[lastPooledIndex] = null
            size--
            return instance as T
        }
        return null
    }

    open fun release(instance: T): Boolean {
        // Duplicates are found by identity (===) in a linear scan, so releasing the same object
        // twice throws.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // A full pool rejects the object and returns false; the caller still holds it.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
