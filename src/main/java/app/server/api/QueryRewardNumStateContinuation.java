/*
 * Carries a flag and a request body through the suspensions of a queryRewardNumState call on
 * ApiAgent. On resume it passes itself back into that method.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryRewardNumState.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2229, 2240}, m = "queryRewardNumState")
public final class QueryRewardNumStateContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    // The ApiAgent instance whose method is resumed; the constructor sets it once.
    public final ApiAgent agent;
    public int label;

    public QueryRewardNumStateContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, leaving its low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryRewardNumState(false, this);
    }
}
