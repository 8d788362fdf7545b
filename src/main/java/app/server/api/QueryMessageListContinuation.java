/*
 * Saves a string, two boxed longs, a request body and a flag for a suspended queryMessageList call
 * on ApiAgent. It resumes the call by invoking that method with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryMessageList.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1145, 1154}, m = "queryMessageList")
public final class QueryMessageListContinuation extends ContinuationImpl {
    public String text;
    // This is a boxed Long, so it can hold null as well as a number.
    public Long firstLong;
    public Long secondLong;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryMessageListContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryMessageList(null, null, null, false, this);
    }
}
