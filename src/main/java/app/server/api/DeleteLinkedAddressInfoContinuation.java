/*
 * Stores the suspended state of ServerApi.deleteLinkedAddressInfo; each resumption saves the
 * incoming value in result, sets label's top bit and calls deleteLinkedAddressInfo(false, this),
 * returning its result unchanged.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2066, 2076}, m = "deleteLinkedAddressInfo")
public final class DeleteLinkedAddressInfoContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    // Nothing in this class writes requestBody, flag or the low bits of label.
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public DeleteLinkedAddressInfoContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.deleteLinkedAddressInfo(false, this);
    }
}
