/*
 * A two-argument suspend lambda bound to a HomeActivityController that dismisses the controller's
 * theme loading dialog when it runs. invoke first calls create, which builds a fresh instance over
 * the same host, then runs invokeSuspend with Unit. The body has no suspension point, so each run
 * finishes in a single step.
 */
package app.home.controller;

import scope.CoroutineScope;

import continuation.Continuation2;

import tracking.ResultKt;
import tracking.Unit;

import intrinsics.CoroutineSingletons;

import suspend.DebugMetadata;
import suspend.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.synerix.talk.now.android.ui.home.HomeActivityController$setupLifecycleEvents$1$1$1$2", f = "HomeActivityController.kt", l = {}, m = "invokeSuspend")
public final class HomeSetupCoroutine extends SuspendLambda implements Function2 {
    public final HomeActivityController host;

    public HomeSetupCoroutine(HomeActivityController homeActivityController, Continuation2<? super HomeSetupCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation2) continuation);
        this.host = homeActivityController;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // Each invocation gets its own instance, so runs share only the host.
        return (Continuation2<Unit>) (Continuation2) new HomeSetupCoroutine(this.host, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeSetupCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failure, that failure is rethrown here and the dialog is
        // not dismissed.
        ResultKt.throwOnFailure(obj);
        this.host.dismissThemeLoadingDialog();
        return Unit.INSTANCE;
    }
}
