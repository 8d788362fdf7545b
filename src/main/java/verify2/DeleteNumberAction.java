/*
 * Coroutine body that soft-deletes a stored verify number. It loads the record for the captured
 * number from the app database, marks it deleted, stamps it with the signed-in user's id or null,
 * and writes it back. create copies the captured number into a fresh instance, and invoke runs
 * that instance with Unit. The body never suspends and always completes with Unit.
 */
package verify2;

import com.google.firebase.auth.FirebaseUser;


import app.auth.AuthProvider;

import app.bean.VerifyNumberBean;

import com.synerix.android.features.storage.AppDatabase;

import continuations.Continuation;

import coroutinecore.CoroutineScope;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlinrt.ResultKt;
import kotlinrt.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAgent$deleteNumber$1", f = "VerifyAgent.kt", l = {}, m = "invokeSuspend")
public final class DeleteNumberAction extends SuspendLambda implements Function2 {
    public final String $number;

    // Arity 2 matches the scope and continuation that invoke receives.
    public DeleteNumberAction(String str, Continuation<? super DeleteNumberAction> continuation) {
        super(2, (Continuation) continuation);
        this.$number = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteNumberAction(this.$number, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteNumberAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before the database is touched.
        ResultKt.throwOnFailure(obj);
        VerifyNumberBean byActivateId = AppDatabase.getInstance().verifyNumberDao().getVerifyNumber(this.$number);
        // With no record for the number, nothing is written and the body still returns Unit.
        if (byActivateId != null) {
            // Mark the stored number as deleted and tag it with the signed-in user, if any.
            byActivateId.setDeleted(true);
            FirebaseUser currentUser = AuthProvider.getAuth().getCurrentUser();
            byActivateId.userId = currentUser != null ? currentUser.getUid() : null;
            AppDatabase.getInstance().verifyNumberDao().updateNumber(byActivateId);
        }
        return Unit.INSTANCE;
    }
}
