/*
 * Size resolver that reports the size it was built with; equality and hash follow that size, so
 * two resolvers with equal sizes compare equal.
 */
package app.ui2

import coil.size.Size
import coil.size.SizeResolver

class FixedSizeResolver(val size: Size) : SizeResolver {
    override suspend fun size(): Size {
        return size
    }
    
    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }
    
    override fun hashCode(): Int {
        return size.hashCode()
    }
}
