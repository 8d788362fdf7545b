/*
 * State holder for VerifyAPI.getServiceCountryList while it is suspended. invokeSuspend records
 * the resumed value, sets the sign bit of label, and re-enters the method with null, zero and this
 * continuation.
 */
package verify2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAPI", f = "VerifyAPI.kt", l = {38}, m = "getServiceCountryList")
public final class GetServiceCountryListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VerifyAPI this$0;

    public GetServiceCountryListContinuation(VerifyAPI verifyApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getServiceCountryList(null, 0, this);
    }
}
