/*
 * Holds the state of a suspended queryUserIdentity call on ApiAgent, namely a flag and a request
 * body. Resumption records the delivered value and re-enters queryUserIdentity with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryUserIdentity.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2153, 2164}, m = "queryUserIdentity")
public final class QueryUserIdentityContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    // The ApiAgent that receives the resumed call; it is fixed at construction.
    public final ApiAgent agent;
    public int label;

    public QueryUserIdentityContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryUserIdentity(false, this);
    }
}
