/*
 * Stores two strings, a request body and a flag while a querySMSActive call on ApiAgent is
 * suspended. It then resumes the call by calling querySMSActive again with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.querySMSActive.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1769, 1779}, m = "querySMSActive")
public final class QuerySMSActiveContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QuerySMSActiveContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the other bits of label intact, so for example 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.agent.querySMSActive(null, null, false, this);
    }
}
