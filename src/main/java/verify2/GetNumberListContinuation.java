/*
 * Resumption state for VerifyAPI.getNumberList. invokeSuspend saves the value it is resumed with,
 * sets the sign bit of label, and calls getNumberList again with null and this continuation, so it
 * continues from the saved label.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAPI", f = "VerifyAPI.kt", l = {74, 76}, m = "getNumberList")
public final class GetNumberListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VerifyAPI this$0;

    public GetNumberListContinuation(VerifyAPI verifyApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNumberList(null, this);
    }
}
