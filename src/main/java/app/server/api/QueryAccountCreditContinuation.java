/*
 * Holds the suspended state of ServerApi.queryAccountCredit; invokeSuspend stores the resumed
 * value, ORs Integer.MIN_VALUE into label and calls queryAccountCredit(false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {286, 297}, m = "queryAccountCredit")
public final class QueryAccountCreditContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public QueryAccountCreditContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the low bits alone, so label 2 becomes 0x80000002 and masking with
        // Integer.MAX_VALUE gives 2 back.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.queryAccountCredit(false, this);
    }
}
