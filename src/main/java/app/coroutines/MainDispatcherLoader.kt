/*
 * Builds the main dispatcher once, when the object is first used. It reads the fast service loader
 * property, wraps the fixed factory list in an iterator and copies it into a list. It then asks
 * the first factory for the dispatcher and fails with an IllegalStateException if the list is
 * empty.
 */
package app.coroutines

import N9.a_2
import N9.f_2
import java.util.Arrays
import java.util.ServiceConfigurationError

object MainDispatcherLoader {
    @JvmField
    val mainDispatcher: f_2

    init {
        x_2.a
        val property = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        if (property != null) {
            java.lang.Boolean.parseBoolean(property)
        }
        // Any failure while building the factory list is rethrown as a ServiceConfigurationError
        // that carries the original message and cause.
        val iterator = try {
            Arrays.asList<o_2>(a_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        val factories = iterator.asSequence().toList()
        // The first factory found provides the dispatcher.
        val factory = factories.firstOrNull()
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        mainDispatcher = factory.a()
    }
}
