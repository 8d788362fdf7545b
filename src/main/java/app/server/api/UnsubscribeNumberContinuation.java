/*
 * Keeps a string, a JSON object, a request body and a flag through the suspensions of an
 * unsubscribeNumber call on ApiAgent. On resume it re-enters that method with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.unsubscribeNumber.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2358, 2369}, m = "unsubscribeNumber")
public final class UnsubscribeNumberContinuation extends ContinuationImpl {
    public String text;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UnsubscribeNumberContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then sets the sign bit of label before re-entry.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.unsubscribeNumber(null, false, this);
    }
}
