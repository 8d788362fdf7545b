/*
 * Holds the state of a suspended ServerApi.queryCreditHistories call: a string, a JSON object, a
 * request body, an int alongside label, and a flag; invokeSuspend stores the resumed value, flags
 * label and calls queryCreditHistories(null, 0, false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

import org.json.JSONObject;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {679, 691}, m = "queryCreditHistories")
public final class QueryCreditHistoriesContinuation extends v9.c_2 {

    public String firstString; public JSONObject jsonBody;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public int pageIndex;
    public boolean flag;
    public final ServerApi apiAgent;

    public QueryCreditHistoriesContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes 0x80000002, a negative int.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.queryCreditHistories(null, 0, false, this);
    }
}
