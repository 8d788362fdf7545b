/*
 * Keeps the state of a suspended ServerApi.exchangePhoneNumber call, which holds three strings, a
 * JSON object and a request body; invokeSuspend records the resumed value, flags label and
 * re-enters exchangePhoneNumber with nulls, false and itself.
 */
package app.server.api;

import okhttp3.RequestBody;

import org.json.JSONObject;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {781, 793, 801}, m = "exchangePhoneNumber")
public final class ExchangePhoneNumberContinuation extends v9.c_2 {

    public String firstString; public String secondString;
    public String thirdString; public JSONObject jsonBody;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public ExchangePhoneNumberContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 3 becomes 0x80000003, and masking with Integer.MAX_VALUE recovers 3.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.exchangePhoneNumber(null, null, null, false, this);
    }
}
