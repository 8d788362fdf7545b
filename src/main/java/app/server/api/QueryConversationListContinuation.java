/*
 * Keeps the state of a suspended ServerApi.queryConversationList call; invokeSuspend saves the
 * resumed value, sets bit 31 of label and calls queryConversationList(false, this), returning its
 * result directly.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {977, 986}, m = "queryConversationList")
public final class QueryConversationListContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public QueryConversationListContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Repeated ORs change nothing further, because the bit is already set after the first.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.queryConversationList(false, this);
    }
}
