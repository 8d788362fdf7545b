/*
 * Keeps an untyped value, a JSON object, a request body and a flag through the suspensions of a
 * renewedPhoneNumber call on ApiAgent. It resumes by re-entering that method with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.renewedPhoneNumber.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {822, 831, 833}, m = "renewedPhoneNumber")
public final class RenewedPhoneNumberContinuation extends ContinuationImpl {
    // Typed as Object, so it can hold a value of any type or null.
    public Object value;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public RenewedPhoneNumberContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resume in the sign bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.agent.renewedPhoneNumber(null, false, this);
    }
}
