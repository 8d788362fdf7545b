/*
 * Runs one of two deferred calls chosen by kind: kind 0 passes a string argument to a
 * MetadataHolder, and any other kind hands an operation to a controller.
 */
package app.fragment.dispatch

import androidx.fragment.app.f0_2
import androidx.fragment.app.f_2
import app.metadata.MetadataHolder

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as MetadataHolder).accept(argument as String?)
            else -> {
                // The casts throw if target or argument does not match the kind.
                val controller: f0_2 = target as f_2
                val operation = argument as f0_2.c_2
                controller.a(operation)
            }
        }
    }
}
