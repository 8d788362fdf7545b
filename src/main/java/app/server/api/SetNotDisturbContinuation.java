/*
 * Saves two flags, an int, four strings and a request body for a suspended setNotDisturb call on
 * ApiAgent. It then resumes the call by invoking setNotDisturb with this object as the
 * continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.setNotDisturb.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1813, 1824}, m = "setNotDisturb")
public final class SetNotDisturbContinuation extends ContinuationImpl {
    public boolean firstFlag;
    public boolean secondFlag;
    public int number;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public RequestBody requestBody;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public SetNotDisturbContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks the resume in the sign bit and keeps the low bits, so
        // 2 reads as -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.agent.setNotDisturb(false, 0, null, null, null, null, false, this);
    }
}
