/*
 * Holds the state of a suspended convertVoicemail2text call on ApiAgent: a string, a JSON object,
 * a request body, an int and a flag. It re-enters that method when the coroutine resumes.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.convertVoicemail2text.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2532, 2543}, m = "convertVoicemail2text")
public final class ConvertVoicemailToTextContinuation extends ContinuationImpl {
    public String text;
    public JSONObject json;
    public RequestBody requestBody;
    public int number;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public ConvertVoicemailToTextContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever convertVoicemail2text returns, a value or a suspension marker, is passed
        // straight back to the caller.
        return this.agent.convertVoicemail2text(null, 0, false, this);
    }
}
