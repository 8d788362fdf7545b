/*
 * Holds the suspended state of ServerApi.deleteLinkedPhoneNumber and, when resumed, stores the
 * value, flags label and re-enters deleteLinkedPhoneNumber(false, this).
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1944, 1954}, m = "deleteLinkedPhoneNumber")
public final class DeleteLinkedPhoneNumberContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public DeleteLinkedPhoneNumberContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Because the flag is OR-ed in, repeated resumptions keep it set: 0x80000001 |
        // Integer.MIN_VALUE is still 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.deleteLinkedPhoneNumber(false, this);
    }
}
