/*
 * Keeps the state of one suspended addCommonHeaders call on ApiAgent. Two request builders, a text
 * value and the last result survive between suspensions, and resuming routes back into the same
 * method with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.Request;

// Suspension state of ApiAgent.addCommonHeaders.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {142, 144}, m = "addCommonHeaders")
public final class AddCommonHeadersContinuation extends ContinuationImpl {
    public Request.Builder builder;
    public Request.Builder secondBuilder;
    public String text;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public AddCommonHeadersContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume before control returns to
        // addCommonHeaders.
        this.label |= Integer.MIN_VALUE;
        ApiAgent singleton = ApiAgent.INSTANCE;
        return this.agent.addCommonHeaders(null, false, this);
    }
}
