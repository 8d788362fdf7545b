/*
 * Keeps a string, a request body and a flag for a suspended revokeAccountJwt call on ApiAgent. It
 * resumes the call by invoking that method with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.revokeAccountJwt.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {249, 260}, m = "revokeAccountJwt")
public final class RevokeAccountJwtContinuation extends ContinuationImpl {
    public String text;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public RevokeAccountJwtContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label negative while its low bits stay; for example, 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.agent.revokeAccountJwt(null, false, this);
    }
}
