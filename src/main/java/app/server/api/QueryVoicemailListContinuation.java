/*
 * Saves a string, a boxed Integer, a boxed Long, a request body and a flag while a
 * queryVoicemailList call on ApiAgent is suspended. It resumes the call by invoking that method
 * with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryVoicemailList.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1380, 1391}, m = "queryVoicemailList")
public final class QueryVoicemailListContinuation extends ContinuationImpl {
    public String text;
    // The boxed types here may be null, unlike the primitive fields.
    public Integer integerValue;
    public Long longValue;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryVoicemailListContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryVoicemailList(null, null, null, false, this);
    }
}
