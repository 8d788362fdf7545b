/*
 * Fans log calls out: the static entry points hand each call to Forest, which invokes the same
 * method on every planted Tree. Each plant publishes a fresh array snapshot that Forest loops over
 * without locking, and before any plant, messages are dropped. DebugTree formats the text, appends
 * any stack trace and prints through android.util.Log under a per-thread tag that setTag stores
 * and the next write consumes.
 */
package app.logging

import android.util.Log

object Logger2 {

    @JvmField
    val forest = Forest

    /**
     * Mutable source list, read and written only inside synchronized(treeList); the logging loops
     * iterate the trees snapshot instead.
     */
    private val treeList = ArrayList<Tree>()

    @Volatile
    private var trees: Array<Tree> = emptyArray()

    /**
     * Installs [tree]; from then on every Forest call reaches it too.
     */
    fun plant(tree: Tree) {
        synchronized(treeList) {
            treeList.add(tree)
            // Duplicates are not filtered, so planting the same tree twice makes it receive every
            // call twice.
            trees = treeList.toTypedArray()
        }
    }

    /**
     * The app's log-level gate: [level] is an android.util.Log priority.
     */
    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Forest.warn(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Forest.debug(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Forest.debug(message, *args)

    @JvmStatic
    fun verbose(message: String?, vararg args: Any?) = Forest.verbose(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Forest.info(message, *args)

    @JvmStatic
    fun log(message: Any?) = Forest.debug(message?.toString())

    /**
     * With a null throwable, DebugTree appends no stack trace.
     */
    @JvmStatic
    fun e(message: String?) = Forest.error(null, message)

    @JvmStatic
    fun e(t: Throwable?, message: String?) = Forest.error(t, message)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = Forest.error(t, message)

    /**
     * Asks the platform only about the fixed tag "App"; a tag set through setTag is not consulted.
     */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = Log.isLoggable("App", level)

    /**
     * Ad logs: the message is followed by the ad unit id.
     */
    @JvmStatic
    fun logWithUnit(message: CharSequence, unitId: String?, tag: String) {
        // Bypasses the trees entirely. No separator is added and a null id prints as "null", so
        // "loaded " with null gives "loaded null".
        Log.d(tag, "$message$unitId")
    }

    // Forwards every call to each tree in [trees].
    object Forest : Tree() {

        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        /**
         * The trace is folded into a message with no args, so DebugTree prints it as is without
         * formatting; a null message becomes the text "null".
         */
        fun debug(t: Throwable?, message: String?) {
            debug(message + "\n" + Log.getStackTraceString(t))
        }

        fun d(message: String?, vararg args: Any?) = debug(message, *args)

        fun d(t: Throwable?, message: String?) = debug(t, message)

        fun w(message: String?, vararg args: Any?) = warn(message, *args)

        fun i(message: String?, vararg args: Any?) = info(message, *args)

        fun e(t: Throwable?, message: String?) = error(t, message)

        fun log(message: String?, vararg args: Any?) = debug(message, *args)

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

        override fun logPriority(priority: Int, message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.logPriority(priority, message, *args)
            }
        }

        override fun logEvent(event: Any?) {
            for(tree in trees) {
                tree.logEvent(event)
            }
        }

        /**
         * Sets the tag only for the calling thread in each tree; DebugTree removes it after its
         * next write, so the tag covers one message.
         */
        fun setTag(tag: String?) {
            for (tree in trees) {
                tree.explicitTag.set(tag)
            }
        }
    }

    abstract class Tree {
        /**
         * Per-thread, so a tag set on one thread never labels another thread's messages.
         */
        val explicitTag = ThreadLocal<String>()
        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
        abstract fun wtf(message: String?, vararg args: Any?)
        abstract fun logPriority(priority: Int, message: String?, vararg args: Any?)
        abstract fun logEvent(bus: Any?)
    }

    /**
     * Writes to android.util.Log, tagged with the explicit tag or else "App".
     */
    class DebugTree : Tree() {
        private fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            // Removed on every write, whether set or not, so a tag never outlives one message.
            val tag = explicitTag.get() ?: "App"
            explicitTag.remove()
            // Formats only when args are given: "x=%d" with 5 gives "x=5", while "50%" with no
            // args prints verbatim; a null message prints as empty text.
            var text = if (message != null && args.isNotEmpty()) message.format(*args) else message ?: ""
            if (t != null) text += "\n" + Log.getStackTraceString(t)
            Log.println(priority, tag, text)
        }

        override fun verbose(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
        override fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
        override fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
        override fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
        override fun error(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)
        override fun wtf(message: String?, vararg args: Any?) = write(Log.ASSERT, null, message, args)
        override fun logPriority(priority: Int, message: String?, vararg args: Any?) = write(priority, null, message, args)
        /**
         * A null event prints as "null", and the empty args keep its text from being formatted.
         */
        override fun logEvent(bus: Any?) = write(Log.INFO, null, bus.toString(), emptyArray())
    }
}
