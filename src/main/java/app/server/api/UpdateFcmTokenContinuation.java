/*
 * Carries a string, a request body and a flag across the suspensions of an updateFcmToken call on
 * ApiAgent. It resumes by handing itself back to updateFcmToken.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.updateFcmToken.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1234, 1244}, m = "updateFcmToken")
public final class UpdateFcmTokenContinuation extends ContinuationImpl {
    public String text;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpdateFcmTokenContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits of label and sets its sign bit, so label reads negative after
        // a resume.
        this.label |= Integer.MIN_VALUE;
        return this.agent.updateFcmToken(null, false, this);
    }
}
