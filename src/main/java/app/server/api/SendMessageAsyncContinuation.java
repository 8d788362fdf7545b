/*
 * Holds a MessageBean, a request body and two flags while a sendMessageAsync call on ApiAgent is
 * suspended. It resumes by passing itself back into sendMessageAsync.
 */
package app.server.api;

import app.bean.MessageBean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.sendMessageAsync.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1095, 1104}, m = "sendMessageAsync")
public final class SendMessageAsyncContinuation extends ContinuationImpl {
    public MessageBean message;
    public RequestBody requestBody;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    // The agent, set once in the constructor.
    public final ApiAgent agent;
    public int label;

    public SendMessageAsyncContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.agent.sendMessageAsync(null, false, false, this);
    }
}
