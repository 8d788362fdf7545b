/*
 * Instances supply a value chosen by kind, and the companion holds static helpers for freezing a
 * collection builder, one-element lists, copying an ancestor's hint into EditorInfo, range removal
 * from a list and ordinal mapping.
 */
package input.hint

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import app.collections.CollectionBuilder
import app.filter.ElementFilter
import app.supplier.ValueSupplier
import app.widget.HintContainerView
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzqz
import java.util.Collections

class InputHintHelper(val kind: Int) : ValueSupplier {

    /**
     * Kind 2 converts its call's result to Int; every other kind returns the other call's result
     * unchanged.
     */
    override fun get(): Any? = when (kind) {
        2 -> zzow.zzag().toInt()
        else -> zzqz.zzb()
    }

    companion object {
        // Freezes the builder; an empty one is replaced by the shared empty instance.
        @JvmStatic
        fun ensureActive(container: CollectionBuilder): CollectionBuilder {
            container.checkIsMutable()
            container.isReadOnly = true
            if (container.length > 0) {
                return container
            }
            return CollectionBuilder.EMPTY
        }

        @JvmStatic
        fun singletonList(value: Any?): List<*> = Collections.singletonList(value)

        @JvmStatic
        fun applyHintText(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // The hint is filled only with a connection and no existing hint, and the nearest
            // HintContainerView ancestor supplies it.
            if (connection != null && info.hintText == null) {
                var candidate: View? = view.parent as? View
                while (candidate != null) {
                    if (candidate is HintContainerView) {
                        info.hintText = candidate.getHint()
                        break
                    }
                    candidate = candidate.parent as? View
                }
            }
        }

        @JvmStatic
        fun removeMatchingInRange(list: MutableList<Any?>, predicate: ElementFilter, offset: Int, count: Int) {
            // Tests indices from the end down to count+1, never count itself, then removes offset
            // to count-1 high to low. Example: size 10, offset 2, count 5 tests 9..6, then removes
            // 4, 3, 2.
            var index = list.size - 1
            while (index > count) {
                if (predicate.apply(list[index])) list.removeAt(index)
                index--
            }
            if (offset < count) {
                for (index in count - 1 downTo offset) list.removeAt(index)
            }
        }

        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // Ordinals 0 to 5 map to 1 to 6; any other ordinal yields 1.
            for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (value - 1 == ordinal) return value
            }
            return 1
        }
    }
}
