/*
 * Carries a flag and a request body across the suspensions of a queryUserSettings call on
 * ApiAgent. It resumes the call by handing this object back to that method.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryUserSettings.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1543, 1554}, m = "queryUserSettings")
public final class QueryUserSettingsContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryUserSettingsContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result, then label gets its sign bit; for example, 1
        // becomes -2147483647.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryUserSettings(false, this);
    }
}
