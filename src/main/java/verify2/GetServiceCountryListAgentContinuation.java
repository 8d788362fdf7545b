/*
 * Carries VerifyAgent.getServiceCountryList across a suspension, keeping countryCode between
 * steps. On resume, invokeSuspend stores the result, sets the sign bit of label and calls the
 * method again with null, zero and this continuation.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAgent", f = "VerifyAgent.kt", l = {92}, m = "getServiceCountryList")
public final class GetServiceCountryListAgentContinuation extends ContinuationImpl {
    public String countryCode;
    public Object result;
    public final VerifyAgent this$0;
    public int label;

    public GetServiceCountryListAgentContinuation(VerifyAgent verifyAgent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getServiceCountryList(null, 0, this);
    }
}
