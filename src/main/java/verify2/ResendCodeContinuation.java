/*
 * Keeps the place of VerifyAPI.resendCode while it waits. invokeSuspend saves the result it
 * receives, sets the top bit of label, and calls resendCode again with a null argument and this
 * object to continue.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAPI", f = "VerifyAPI.kt", l = {115}, m = "resendCode")
public final class ResendCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VerifyAPI this$0;

    public ResendCodeContinuation(VerifyAPI verifyApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resendCode(null, this);
    }
}
