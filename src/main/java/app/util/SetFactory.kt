package app.util

/**
 * A read-only set of the given items, in their order.
 */
object SetFactory {
    fun <T> of(vararg items: T): Set<T> = linkedSetOf(*items)
}
