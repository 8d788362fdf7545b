package app.theme

import com.google.android.gms.internal.measurement.zzow
import app.measurement2.d0_2
import t9.Continuation
import t9.EmptyCoroutineContext
import v9.BaseContinuationImpl
import v9.ContinuationImpl

open class ContactEvent : DataSource, d0_2 {

    /**
     * Each call returns a new empty map that keeps keys in insertion order.
     */
    override fun create(): Any = LinkedHashMap<Any?, Any?>()

    override fun zza(): Any? = zzow.zzao()

    companion object {

        /** Creates a continuation that runs this block for [receiver] without passing through an interceptor. */
        @JvmStatic
        fun Function2<Any?, Any?, Any?>.createCoroutineUnintercepted(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>
        ): Continuation<*> {
            // A block that can already build its own continuation is asked to do so directly.
            if (this is BaseContinuationImpl) {
                return this.create(receiver, completion)
            }
            val context = completion.context
            // An empty context takes a separate wrapper from one that has to carry the context
            // along.
            if (context === EmptyCoroutineContext) {
                return u9.b_2(this, completion, receiver)
            }
            return u9.c_2(completion, context, this, receiver)
        }

        /** Returns the intercepted form of this continuation, or the continuation itself when it cannot be intercepted. */
        @JvmStatic
        fun Continuation<Any?>.intercepted(): Continuation<Any?> =
            (this as? ContinuationImpl)?.intercepted() ?: this

        /** Invokes this block directly with [receiver], wrapping [completion] so the block can suspend. */
        @JvmStatic
        fun Function2<Any?, Any?, Any?>.startUninterceptedOrReturn(
            receiver: M9.a_2<Any?>,
            completion: M9.a_2<Any?>
        ): Any? {
            // The wrapper reuses completion's context, so resuming it reaches the same context.
            val context = completion.c
            val continuation: BaseContinuationImpl =
                if (context === EmptyCoroutineContext) u9.d_2(completion) else u9.e_2(completion, context)
            // The block's result is returned as is, so it may be a suspension marker rather than a
            // final value.
            return invoke(receiver, continuation)
        }
    }
}
