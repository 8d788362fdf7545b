/*
 * Stores the state of a suspended ServerApi.queryCallNameStatus call; each resumption records the
 * value in result, sets label's sign bit and re-enters queryCallNameStatus(false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1657, 1665}, m = "queryCallNameStatus")
public final class QueryCallNameStatusContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public QueryCallNameStatusContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 turns into 0x80000001, which masking with Integer.MAX_VALUE maps back to 1.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.queryCallNameStatus(false, this);
    }
}
