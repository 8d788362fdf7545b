/*
 * Checks a work spec against seven controllers built from the trackers. A controller counts as
 * constraining when both its b check on the spec and its c check on its current a.a() value return
 * true, and the spec passes only when no controller does.
 */
package constraints

import k1.p_2
import m1.A_2

/**
 * Checks work specs against the constraint controllers built from the given trackers.
 */
class WorkConstraintsTracker(trackers: p_2) {

    /**
     * Tracker c feeds four of the controllers; the list order sets the order of names in the
     * message.
     */
    val controllers = listOf<j1.d_2<*>>(
        j1.a_2(trackers.a),
        j1.b_2(trackers.b),
        j1.i_2(trackers.d),
        j1.e_2(trackers.c),
        j1.h_2(trackers.c),
        j1.g_2(trackers.c),
        j1.f_2(trackers.c)
    )

    fun areAllConstraintsMet(workSpec: A_2): Boolean {
        val constrained = controllers.filter { controller ->
            @Suppress("UNCHECKED_CAST")
            val typed = controller as j1.d_2<Any?>
            // The cast to Any? lets each controller's c take the value from its own a.a()
            // regardless of its type parameter.
            typed.b(workSpec) && typed.c(typed.a.a())
        }
        // The message names each matching controller's class, for example "Work <id> constrained
        // by X, Y", and is built only when at least one controller matched.
        if (constrained.isNotEmpty()) {
            d1.k.d()
                .a(TAG, constrained.joinToString(prefix = "Work ${workSpec.a} constrained by ")
                { it::class.java.simpleName })
        }
        return constrained.isEmpty()
    }
}
