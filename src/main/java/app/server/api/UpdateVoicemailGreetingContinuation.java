/*
 * Keeps four strings, a multipart body, a long and a flag for a suspended updateVoicemailGreeting
 * call on ApiAgent. It resumes by re-entering that method with itself as the continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.MultipartBody;

// Suspension state of ApiAgent.updateVoicemailGreeting.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1436, 1448, 1461}, m = "updateVoicemailGreeting")
public final class UpdateVoicemailGreetingContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    // A multipart form body rather than a plain request body.
    public MultipartBody multipartBody;
    public long longValue;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpdateVoicemailGreetingContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resume in the sign bit of label, keeping its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.agent.updateVoicemailGreeting(null, null, null, 0L, null, false, this);
    }
}
