/*
 * Suspend block that publishes a captured list of numbers to UserInfoAgent.activeNumbers. The list
 * is fixed at construction and carried over when create builds the instance that invoke runs.
 */
package app.user;

import concurrency.CoroutineScope;

import stdlib.ResultKt;

import stdlib.Unit;

import coroutines.Continuation;

import java.util.ArrayList;

import intrinsics.CoroutineSingletons;

import continuations.DebugMetadata;

import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.synerix.android.features.user.UserInfoAgent$notifyNumberList$8",
        f = "UserInfoAgent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyNumberListCoroutine extends SuspendLambda implements Function2 {
    public NotifyNumberListCoroutine(
            ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.list = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is published.
        ResultKt.throwOnFailure(result);
        ArrayList list = this.list;
        UserInfoAgent.activeNumbers.j(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The same list reference is passed on, so every instance created from this one publishes
        // the same object.
        return (Continuation<Unit>) (Continuation) (new NotifyNumberListCoroutine(this.list, continuation));
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((NotifyNumberListCoroutine) create(
                (CoroutineScope) param1,
                (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    // Stored by reference, so any later change made by the caller is visible when the block runs.
    public final ArrayList list;
}
