/*
 * Carries a suspended ServerApi.postSMSActive call across resumptions, holding two strings and a
 * request body; invokeSuspend saves the value, sets label's top bit and calls postSMSActive(null,
 * null, false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1732, 1742}, m = "postSMSActive")
public final class PostSMSActiveContinuation extends v9.c_2 {

    public String firstString; public String secondString;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public PostSMSActiveContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Result is assigned before re-entry, so it is already set when postSMSActive runs.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.postSMSActive(null, null, false, this);
    }
}
