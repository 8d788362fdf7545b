/*
 * Keeps the state of VerifyAgent.exchangeNumber across suspension, with buyResponse and numberInfo
 * holding values between steps. invokeSuspend stores the result, sets the sign bit of label, and
 * calls exchangeNumber again with null and itself, so the call resumes from the saved label.
 */
package verify2;

import com.synerix.android.features.server.resp.RespSmsVerifyBuy;

import app.contacts.TNNumber;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(c = "com.synerix.android.features.verify.VerifyAgent", f = "VerifyAgent.kt", l = {330, 332}, m = "exchangeNumber")
public final class ExchangeNumberContinuation extends ContinuationImpl {
    public RespSmsVerifyBuy buyResponse;
    public TNNumber numberInfo;
    public Object result;
    public final VerifyAgent this$0;
    public int label;

    public ExchangeNumberContinuation(VerifyAgent verifyAgent, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exchangeNumber(null, this);
    }
}
