/*
 * Holds the state of a suspended ServerApi.linkPhoneNumber2User call; invokeSuspend records the
 * resumed value, sets bit 31 of label and re-enters linkPhoneNumber2User(false, this), returning
 * what it returns.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1862, 1873}, m = "linkPhoneNumber2User")
public final class LinkPhoneNumber2UserContinuation extends v9.c_2 {

    // RequestBody and flag are public and are not touched inside this class.
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public LinkPhoneNumber2UserContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.linkPhoneNumber2User(false, this);
    }
}
