/*
 * Holds a flag and a request body between the suspensions of a querySpamStatus call on ApiAgent.
 * invokeSuspend stores the resumed value and routes control back into querySpamStatus.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.querySpamStatus.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1587, 1595}, m = "querySpamStatus")
public final class QuerySpamStatusContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QuerySpamStatusContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sets only the sign bit of label, keeping its low bits, before control re-enters the
        // method.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.querySpamStatus(false, this);
    }
}
