package app.measurement2

import app.collection.ArrayMapStorage
import app.search.BinarySearch
import com.google.android.gms.internal.measurement.zzpd
import java.util.ConcurrentModificationException

class ArrayMapUtils : Supplier<Any> {
    override fun get(): Any = zzpd.zzb()
    companion object {
        // Both arrays get the same length and replace any earlier contents.
        fun allocateArrays(arrayMap: ArrayMapStorage, size: Int) {
            arrayMap.hashes = IntArray(size)
            arrayMap.array = arrayOfNulls(size)
        }

        /**
         * Returns the index of a key in the set.
         *
         * @param key The key to search for.
         * @return Returns the index of the key if it exists, else a negative integer.
         */
        fun indexOf(arrayMap: ArrayMapStorage, key: Any?, hash: Int): Int {
            val N = arrayMap.size
            // Empty map returns -1, which is ~0: insert at index 0.
            if (N == 0) {
                return -1
            }
            val index: Int = try {
                // Hashes must be sorted ascending for the search. An out-of-range index means size
                // and hashes disagree, which is reported as concurrent modification.
                BinarySearch.search(arrayMap.size, hash, arrayMap.hashes)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }

            // If the hash code wasn't found, then we have no entry for this key.
            if (index < 0) {
                return index
            }

            // If the key at the returned index matches, that's what we want.
            if (key == arrayMap.array[index]) {
                return index
            }

            // Search for a matching key after the index.
            var end: Int = index + 1
            // Equal hashes sit next to each other, so scanning stops at the first different hash.
            // end is left one past the last equal hash, so the final ~end places a new key after
            // its collisions. E.g. equal hashes at 2..4 give ~5 = -6.
            while (end < N && arrayMap.hashes[end] == hash) {
                if (key == arrayMap.array[end]) return end
                end++
            }

            // Search for a matching key before the index.
            var i: Int = index - 1
            while (i >= 0 && arrayMap.hashes[i] == hash) {
                if (key == arrayMap.array[i]) return i
                i--
            }

            // Key not found -- return negative value indicating where a
            // new entry for this key should go.
            return end.inv()
        }
    }
}
