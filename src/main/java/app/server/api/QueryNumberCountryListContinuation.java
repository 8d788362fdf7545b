/*
 * Keeps the request body of a suspended queryNumberCountryList call on ApiAgent. It resumes the
 * call by calling that method, which takes no argument other than this continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryNumberCountryList.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = 407, m = "queryNumberCountryList")
public final class QueryNumberCountryListContinuation extends ContinuationImpl {
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryNumberCountryListContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value handed to invokeSuspend is kept in result before the sign bit of label is set.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryNumberCountryList(this);
    }
}
