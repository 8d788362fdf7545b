/*
 * Carries the suspended state of ServerApi.queryLinkedAddressInfo; when resumed, invokeSuspend
 * stores the value, ORs Integer.MIN_VALUE into label and calls queryLinkedAddressInfo(false,
 * this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2025, 2036}, m = "queryLinkedAddressInfo")
public final class QueryLinkedAddressInfoContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public QueryLinkedAddressInfoContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Whatever queryLinkedAddressInfo returns goes straight back to the caller.
        return this.apiAgent.queryLinkedAddressInfo(false, this);
    }
}
