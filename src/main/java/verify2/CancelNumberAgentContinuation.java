/*
 * Resumption state for VerifyAgent.cancelNumber, where numberId keeps a value across the
 * suspension. On resume, invokeSuspend records the result, sets the label's sign bit, then calls
 * cancelNumber again with null and this object to continue.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAgent", f = "VerifyAgent.kt", l = {311}, m = "cancelNumber")
public final class CancelNumberAgentContinuation extends ContinuationImpl {
    public String numberId;
    public Object result;
    public final VerifyAgent this$0;
    public int label;

    public CancelNumberAgentContinuation(VerifyAgent verifyAgent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelNumber(null, this);
    }
}
