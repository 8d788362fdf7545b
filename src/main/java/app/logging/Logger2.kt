package app.logging

import O8.r_2
import lifecycle.LifecycleEventsCoroutine

object Logger2 {

    /**
     * Single entry point for logging: each call fans out to whatever trees are installed at that
     * moment.
     */
    val forest = Forest()

    private val treeList = ArrayList<Tree>()

    /**
     * Volatile so a newly assigned array is seen by every logging thread; with an empty array
     * every Forest call does nothing.
     */
    @Volatile
    private var trees: Array<Tree> = emptyArray()

    // Forwards every call to each tree in [trees].
    class Forest : Tree() {

        override fun verbose(message: String?, vararg args: Any?) {
            // The volatile field is read once per call, so the loop runs over one array even if it
            // is reassigned meanwhile.
            for (tree in trees) {
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.warn(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.info(message, *args)
            }
        }

        override fun error(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(t, message, *args)
            }
        }

        override fun wtf(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.wtf(message, *args)
            }
        }

        override fun logPriority(priority: LifecycleEventsCoroutine?, message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.logPriority(priority, message, *args)
            }
        }

        override fun logEvent(event: r_2?) {
            for(tree in trees) {
                tree.logEvent(event)
            }
        }

        // Only the trees installed now get the tag, and only for the calling thread, because
        // explicitTag is a ThreadLocal.
        fun setTag(tag: String?) {
            for (tree in trees) {
                tree.explicitTag.set(tag)
            }
        }
    }

    abstract class Tree {
        /**
         * Per-thread tag, so a tag set on one thread never shows up in logs from another.
         */
        val explicitTag = ThreadLocal<String>()
        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
        abstract fun wtf(message: String?, vararg args: Any?)
        abstract fun logPriority(priority: LifecycleEventsCoroutine?, message: String?, vararg args: Any?)
        abstract fun logEvent(bus: r_2?)
    }

}
