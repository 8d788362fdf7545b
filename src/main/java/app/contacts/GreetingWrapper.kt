/*
 * Pairs a greeting bean with an integer type for display in a list. Equality and hashing cover
 * both fields, and a shared DiffUtil item callback is exposed.
 */
package app.contacts

import androidx.recyclerview.widget.DiffUtil
import app.bean.GreetingBean

class GreetingWrapper(val type: Int, val bean: GreetingBean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreetingWrapper) return false

        if (type != other.type) return false
        if (bean != other.bean) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines type and then bean with the usual multiplier 31. bean is non-null, so no null
        // branch is needed.
        var result = type.hashCode()
        result = 31 * result + bean.hashCode()
        return result
    }

    override fun toString(): String {
        return "GreetingWrapper(type=$type, bean=$bean)"
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GreetingWrapper>() {
            override fun areItemsTheSame(
                oldItem: GreetingWrapper,
                newItem: GreetingWrapper
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: GreetingWrapper,
                newItem: GreetingWrapper
            ): Boolean {
                // Contents are judged by bean id alone, so two wrappers with the same id but
                // different type count as having the same content.
                return oldItem.bean.id == newItem.bean.id
            }
        }

    }
}
