/*
 * Keeps a flag and a request body for a suspended queryUnusedIapReceipts call on ApiAgent. When
 * the coroutine resumes, it calls that method again with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryUnusedIapReceipts.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {850, 862}, m = "queryUnusedIapReceipts")
public final class QueryUnusedIapReceiptsContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryUnusedIapReceiptsContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method's return value, a result or a suspension marker, goes straight back to the
        // caller of invokeSuspend.
        return this.agent.queryUnusedIapReceipts(false, this);
    }
}
