/*
 * Carries an untyped value, a JSON object, a request body and a flag through the suspensions of an
 * upgradeNumber call on ApiAgent. It resumes by passing itself back into upgradeNumber.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.upgradeNumber.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2314, 2325, 2335}, m = "upgradeNumber")
public final class UpgradeNumberContinuation extends ContinuationImpl {
    // Typed as Object, so it can hold any value or null.
    public Object value;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpgradeNumberContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.agent.upgradeNumber(null, false, this);
    }
}
