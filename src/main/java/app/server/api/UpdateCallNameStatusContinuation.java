/*
 * Holds an int, a flag and a request body for a suspended updateCallNameStatus call on ApiAgent.
 * invokeSuspend saves the delivered value and calls that method again with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.updateCallNameStatus.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1694, 1702}, m = "updateCallNameStatus")
public final class UpdateCallNameStatusContinuation extends ContinuationImpl {
    public int number;
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpdateCallNameStatusContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.agent.updateCallNameStatus(0, false, this);
    }
}
