/*
 * Carries a suspended ServerApi.getFirebaseUserToken call across resumptions; invokeSuspend stores
 * the resumed value, sets label's top bit and calls getFirebaseUserToken(false, this).
 */
package app.server.api;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {127}, m = "getFirebaseUserToken")
public final class GetFirebaseUserTokenContinuation extends v9.c_2 {

    public Object result;
    public int label;
    public final ServerApi apiAgent;

    public GetFirebaseUserTokenContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        // ApiAgent is final and set only here, so the target of every resumption is fixed at
        // construction.
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        ServerApi instance = ServerApi.INSTANCE;
        return this.apiAgent.getFirebaseUserToken(false, this);
    }
}
