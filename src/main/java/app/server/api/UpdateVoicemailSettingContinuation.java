/*
 * Holds a string, a request body and two flags while an updateVoicemailSetting call on ApiAgent is
 * suspended. On resume it records the delivered value and calls that method again with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.updateVoicemailSetting.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1324, 1335}, m = "updateVoicemailSetting")
public final class UpdateVoicemailSettingContinuation extends ContinuationImpl {
    public String text;
    public RequestBody requestBody;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UpdateVoicemailSettingContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; for example, 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the method yields, including a suspension marker.
        return this.agent.updateVoicemailSetting(null, false, false, this);
    }
}
