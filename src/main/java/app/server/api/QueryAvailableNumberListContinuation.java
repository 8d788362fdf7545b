/*
 * Resumes a suspended ServerApi.queryAvailableNumberList call, which keeps only a request body,
 * result and label; invokeSuspend saves the value, flags label and passes four nulls, 0 and
 * itself.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {511}, m = "queryAvailableNumberList")
public final class QueryAvailableNumberListContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    // Final and assigned only in the constructor, so each resumption calls the same ServerApi.
    public final ServerApi apiAgent;

    public QueryAvailableNumberListContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.queryAvailableNumberList(null, null, null, null, 0, this);
    }
}
