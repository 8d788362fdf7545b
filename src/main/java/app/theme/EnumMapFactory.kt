/*
 * Builds empty EnumMaps from a stored reflected map type. create casts creator to Type and uses
 * its first type argument as the enum key class. It throws o_2 when the type is not parameterized
 * or that argument is not a plain Class.
 */
package app.theme

import android.text.TextUtils
import O8.o_2
import app.measurement2.B1_2
import app.measurement2.C1_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

class EnumMapFactory : DataSource {

    val creator: Any?

    constructor(creator: Any?) {
        this.creator = creator
    }

    constructor(produceNewData: l_2<*, *>) {
        this.creator = produceNewData
    }

    // Builds an EnumMap keyed by the first type argument of the stored map type.
    @Suppress("UNCHECKED_CAST")
    override fun create(): Any {
        val type = this.creator as Type
        if (type !is ParameterizedType) {
            throw o_2("Invalid EnumMap type: $type")
        }
        // For a Map<Color, V> type this gives Color's class; a wildcard or type-variable argument
        // fails the next check.
        val keyClass = type.actualTypeArguments[0]
        if (keyClass !is Class<*>) {
            throw o_2("Invalid EnumMap type: $type")
        }

        // The Nothing cast only meets EnumMap's generic bound; the returned map is empty.
        return EnumMap<Nothing, Any?>(keyClass as Class<Nothing>)
    }

    companion object {

        @JvmStatic
        fun fromString(value: String?): EnumMapFactory {
            // Only a string of exactly one character goes through C1_2.b; null, empty or longer
            // input gets B1_2.UNINITIALIZED.
            val last: B1_2 = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                C1_2.b(value[0])
            } else B1_2.UNINITIALIZED

            return EnumMapFactory(last)
        }
    }
}
