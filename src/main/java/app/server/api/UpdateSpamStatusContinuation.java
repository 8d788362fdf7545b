/*
 * Saves two ints, a flag and a request body while an updateSpamStatus call on ApiAgent is
 * suspended. It resumes the call by calling updateSpamStatus with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.updateSpamStatus.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1625, 1633}, m = "updateSpamStatus")
public final class UpdateSpamStatusContinuation extends ContinuationImpl {
    public int firstInt;
    public int secondInt;
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpdateSpamStatusContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; for example, 1 becomes -2147483647 while the low bit stays
        // set.
        this.label |= Integer.MIN_VALUE;
        return this.agent.updateSpamStatus(0, 0, false, this);
    }
}
