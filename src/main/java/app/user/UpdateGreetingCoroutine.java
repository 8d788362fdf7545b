/*
 * Suspend block that writes the current user settings to file from inside a coroutine. invoke
 * creates a new instance through create and immediately runs its invokeSuspend with Unit. The
 * block captures nothing, so create ignores the value it receives.
 */
package app.user;

import concurrency.CoroutineScope;

import continuations.DebugMetadata;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import stdlib.ResultKt;

import stdlib.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.synerix.android.features.user.UserSettingsAgent$updateGreeting$3",
        f = "UserSettingsAgent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateGreetingCoroutine extends SuspendLambda implements Function2 {

    public UpdateGreetingCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Arity 2 fits Function2's scope-plus-continuation arguments.
        return (Continuation<Unit>) (Continuation) new UpdateGreetingCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((UpdateGreetingCoroutine) create(
                (CoroutineScope) param1,
                (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result is rethrown, so nothing is written in that case.
        ResultKt.throwOnFailure(result);

        // The write completes within this step. The block never suspends.
        UserSettingsAgent.saveUserSettingsToFile(UserSettingsAgent.INSTANCE);
        return Unit.INSTANCE;
    }

}
