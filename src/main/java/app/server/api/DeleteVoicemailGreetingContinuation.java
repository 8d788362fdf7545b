/*
 * Saves the state of a suspended ServerApi.deleteVoicemailGreeting call, including two strings and
 * a request body; invokeSuspend records the resumed value, marks label and calls
 * deleteVoicemailGreeting(null, null, false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1504, 1515}, m = "deleteVoicemailGreeting")
public final class DeleteVoicemailGreetingContinuation extends v9.c_2 {

    public String firstString; public String secondString;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public DeleteVoicemailGreetingContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The return value of this call is passed straight back to the caller of invokeSuspend.
        return this.apiAgent.deleteVoicemailGreeting(null, null, false, this);
    }
}
