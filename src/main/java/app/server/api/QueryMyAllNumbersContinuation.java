/*
 * Holds state for a suspended queryMyAllNumbers call on ApiAgent. A flag and a request body
 * persist between suspensions, and resumption goes back through queryMyAllNumbers with this
 * continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryMyAllNumbers.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {331, 342}, m = "queryMyAllNumbers")
public final class QueryMyAllNumbersContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryMyAllNumbersContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; for example, a label of 1 becomes 0x80000001, a negative
        // int.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryMyAllNumbers(false, this);
    }
}
