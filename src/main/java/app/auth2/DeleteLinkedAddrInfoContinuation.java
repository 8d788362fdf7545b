/*
 * Continuation object for LinkedAuthManager.deleteLinkedAddressInfo. It keeps that method's last
 * result and its label across a suspension, and on resume passes itself back to the method.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.synerix.talk.now.android.ui.auth.AuthUserAgent",
   f = "AuthUserAgent.kt",
   l = {439},
   m = "deleteLinkedAddrInfoSync"
)
public final class DeleteLinkedAddrInfoContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LinkedAuthManager owner;

   public DeleteLinkedAddrInfoContinuation(LinkedAuthManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits of label are left
      // as they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.deleteLinkedAddressInfo(this);
   }
}
