/*
 * Combines three readiness flags into one, yielding true only when the user, settings and launch
 * flags are all true. It is a suspend lambda over a four-argument function whose last argument is
 * the continuation. invokeSuspend reads the three fields.
 */
package app.user;

import continuations.DebugMetadata;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import stdlib.ResultKt;
import kotlin.jvm.functions.Function4;

@DebugMetadata(
        c = "com.synerix.android.features.user.LaunchAgent$awaitUserInfo$combineFlow$1",
        f = "LaunchAgent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AwaitUserInfoCombiner extends SuspendLambda
        implements Function4<Boolean, Boolean, Boolean, Continuation<? super Boolean>, Object> {
    public boolean userReady;
    public boolean settingsReady;
    public boolean launchReady;

    public AwaitUserInfoCombiner(int argCount, Continuation continuation) {
        super(argCount, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the flags are combined.
        ResultKt.throwOnFailure(result);
        boolean userReady = this.userReady;
        boolean settingsReady = this.settingsReady;
        boolean launchReady = this.launchReady;
        // For example, true, true, false gives false.
        return userReady && settingsReady && launchReady;
    }
}
