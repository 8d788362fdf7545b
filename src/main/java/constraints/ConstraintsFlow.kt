package constraints

import constraints.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Nothing is emitted until every flow has produced a value; an empty array emits nothing.
 */
class ConstraintsFlow(val flows: Array<Flow<b_2>>): Flow<b_2> {
    override suspend fun collect(collector: FlowCollector<b_2>) {
        // Emits the first state that is not met, or the met state when all of them are.
        combine(*flows) { values ->
            values.find { it != b_2.a_2.a } ?: b_2.a_2.a
        }.collect(collector)
    }
}
