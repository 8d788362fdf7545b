/*
 * Kotlin suspend lambda that removes auth_identity.jpg from LinkedAuthManager's cache directory.
 * invoke builds a fresh instance through create, which stores the scope argument, and then runs
 * invokeSuspend once. There is no suspension point, so the work finishes within that call and Unit
 * is returned. Any throwable from the directory lookup or the deletion is caught, so callers get
 * Unit whether or not the file was removed.
 */
package app.auth2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(
   c = "com.synerix.talk.now.android.ui.auth.AuthUserAgent$signOut$1",
   f = "AuthUserAgent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteIdentityImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create from invoke's first argument; invokeSuspend reads it back as the
   // CoroutineScope.
   public Object scope;

   public DeleteIdentityImageCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      DeleteIdentityImageCoroutine coroutine = new DeleteIdentityImageCoroutine(2, completion);
      coroutine.scope = value;
      return (Continuation)coroutine;
   }

   public final Object invoke(Object value, Object completion) {
      return ((DeleteIdentityImageCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if this coroutine was resumed with a failure result, before any file is touched.
      ResultKt.throwOnFailure(result);
      CoroutineScope currentScope = (CoroutineScope)this.scope;

      try {
         LinkedAuthManager.INSTANCE.getClass();
         File authDir = LinkedAuthManager.INSTANCE.getCacheDir();
         File identityImage = new File(authDir, "auth_identity.jpg");
         if (identityImage.exists()) {
            identityImage.delete();
         }

         Unit done = Unit.INSTANCE;
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

      return Unit.INSTANCE;
   }
}
