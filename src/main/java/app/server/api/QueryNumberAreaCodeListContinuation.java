/*
 * Holds two strings and a request body for a suspended queryNumberAreaCodeList call on ApiAgent.
 * On resume, it re-enters that method with itself as the continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryNumberAreaCodeList.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = 457, m = "queryNumberAreaCodeList")
public final class QueryNumberAreaCodeListContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    /**
     * Holds the call's progress. invokeSuspend sets its sign bit before re-entry, so after a
     * resume the value reads as negative.
     */
    public int label;

    public QueryNumberAreaCodeListContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryNumberAreaCodeList(null, null, this);
    }
}
