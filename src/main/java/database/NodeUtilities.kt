package database

import app.exceptions.InvalidNodeException
import app.fragment.dispatch.Path
import app.measurement2.Supplier
import app.snapshot.DoubleNode
import app.snapshot.EmptyNode
import app.snapshot.LongNode
import app.snapshot.Node
import app.snapshot.ServerValueNode
import app.snapshot.StringNode
import app.ui.insets.NodeBuilder
import com.google.android.gms.internal.measurement.zzqa

/**
 * Firebase Realtime Database node validation (with a measurement supplier) that came along in
 * NodeValidator's file. Nothing calls it; it stays out of the build.
 */
open class NodeUtilities : Supplier<Any?> {

    /**
     * Throws NullPointerException unless a subclass overrides it.
     */
    open fun dispatchTouch(event: EventSink?, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            // A false expression throws IllegalArgumentException with no message.
            if (!expression) {
                throw IllegalArgumentException()
            }
        }


        /** Returns true if a node is a valid priority value.  */
        @JvmStatic
        fun isValidPriority(node: Node): Boolean {
            // A valid priority node has no priority of its own and is empty, a double, a string or
            // a server value; a long node fails.
            return (node.priority.isEmpty() && (node.isEmpty
                    || node is DoubleNode
                    || node is StringNode
                    || node is ServerValueNode))
        }

        /**
         * Create a node from a value and check that its priority is valid.
         *
         * @param path Path of node (for error messages)
         * @param value The value to parse
         * @return The parsed node
         */
        @JvmStatic
        fun createNode(path: Path?, value: Any?): Node {
            // Every node created here carries an empty priority.
            val priority = EmptyNode.EMPTY

            var node = NodeBuilder.buildNode(value, priority)
            // Longs become doubles so whole numbers pass the priority check, e.g. 5L becomes 5.0.
            if (node is LongNode) {
                node = DoubleNode(node.value.toDouble(), priority)
            }
            if (!isValidPriority(node)) {
                // Names the path when one is given, e.g. "Path 'x'"; otherwise the message starts
                // with "Node".
                val pathString = path?.let { "Path '$it'" } ?: "Node"
                throw InvalidNodeException(
                    "$pathString contains invalid priority: Must be a string, double, ServerValue, or null"
                )
            }
            return node
        }
    }

    override fun get(): Any? = zzqa.zzc()


}
