/*
 * Carries VerifyAPI.cancelNumber across a suspension. On resume, invokeSuspend saves the result,
 * sets the sign bit of label and passes itself back into cancelNumber with a null first argument.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAPI", f = "VerifyAPI.kt", l = {124}, m = "cancelNumber")
public final class CancelNumberContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VerifyAPI this$0;

    public CancelNumberContinuation(VerifyAPI verifyApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelNumber(null, this);
    }
}
