/*
 * Holds the suspended state of ServerApi.generateAccountJwt, which is a string, a long and a
 * request body; invokeSuspend saves the resumed value, sets label's sign bit and calls
 * generateAccountJwt(null, false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {201, 212}, m = "generateAccountJwt")
public final class GenerateAccountJwtContinuation extends v9.c_2 {

    public String firstString; 
    public long timestamp;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public GenerateAccountJwtContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Result is stored before the call, so the value is in place before generateAccountJwt is
        // entered.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.generateAccountJwt(null, false, this);
    }
}
