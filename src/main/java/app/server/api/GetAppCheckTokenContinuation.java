/*
 * Resumes a suspended ServerApi.getAppCheckToken call, which keeps only result and label;
 * invokeSuspend saves the value, flags label and calls getAppCheckToken(this).
 */
package app.server.api;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {159}, m = "getAppCheckToken")
public final class GetAppCheckTokenContinuation extends v9.c_2 {

    public Object result;
    public int label;
    public final ServerApi apiAgent;

    public GetAppCheckTokenContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 1 into 0x80000001, a negative int.
        this.label |= Integer.MIN_VALUE;
        ServerApi instance = ServerApi.INSTANCE;
        return this.apiAgent.getAppCheckToken(this);
    }
}
