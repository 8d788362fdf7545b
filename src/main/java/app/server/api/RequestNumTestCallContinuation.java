/*
 * Stores two strings, a JSON object, a request body and a flag for a suspended requestNumTestCall
 * call on ApiAgent. On resume it hands itself back to requestNumTestCall.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.requestNumTestCall.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2405, 2416}, m = "requestNumTestCall")
public final class RequestNumTestCallContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public RequestNumTestCallContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of label survive; for
        // example, 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.agent.requestNumTestCall(null, null, false, this);
    }
}
