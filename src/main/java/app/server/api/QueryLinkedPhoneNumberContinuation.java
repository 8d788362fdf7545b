/*
 * Keeps a flag and a request body for a suspended queryLinkedPhoneNumber call on ApiAgent. On
 * resume, invokeSuspend records the delivered value and calls back into that method with this
 * object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.queryLinkedPhoneNumber.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1903, 1914}, m = "queryLinkedPhoneNumber")
public final class QueryLinkedPhoneNumberContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QueryLinkedPhoneNumberContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.agent.queryLinkedPhoneNumber(false, this);
    }
}
