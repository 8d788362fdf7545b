/*
 * Holds two strings, a JSON object, a request body and a flag while a requestNumTestMsg call on
 * ApiAgent is suspended. invokeSuspend records the resumed value and re-enters that method.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.requestNumTestMsg.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2450, 2461}, m = "requestNumTestMsg")
public final class RequestNumTestMsgContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    // invokeSuspend sets the sign bit of this label before every re-entry and leaves the other
    // bits as they were.
    public int label;

    public RequestNumTestMsgContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.requestNumTestMsg(null, null, false, this);
    }
}
