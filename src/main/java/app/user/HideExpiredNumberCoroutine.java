/*
 * Suspend block that marks a phone number as hidden in the app database. The number is reduced to
 * its digits through FormatUtils.extractDigits before the DAO call. invoke creates a copy bound to
 * the scope argument and runs it at once. The single step never suspends.
 */
package app.user;

import concurrency.CoroutineScope;

import stdlib.ResultKt;

import stdlib.Unit;

import com.synerix.android.features.storage.AppDatabase;

import app.format.FormatUtils;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.DebugMetadata;

import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.synerix.android.features.user.UserInfoAgent$hideExpiredNumber$1",
        f = "UserInfoAgent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HideExpiredNumberCoroutine extends SuspendLambda implements Function2 {
    // Arity is fixed at 2 because the block is invoked with a scope and a continuation.
    public HideExpiredNumberCoroutine(
            String number, Continuation<? super HideExpiredNumberCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.number = number;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        String number = this.number;

        try {
            AppDatabase.getInstance().numberDao().hideNumber(FormatUtils.extractDigits(number));
            Unit done = Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable from the database call is caught here, so the block still completes
            // with Unit and the caller sees no exception.
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance carrying the same number and attaches the scope to it, leaving
        // this instance unchanged.
        final HideExpiredNumberCoroutine coroutine = new HideExpiredNumberCoroutine(number, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((HideExpiredNumberCoroutine) create(
                (CoroutineScope) param1,
                (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    // Set only by create. It is null on an instance built directly with the constructor.
    public Object scope;
    // The number as given. Digits are extracted only when the update runs.
    public final String number;
}
