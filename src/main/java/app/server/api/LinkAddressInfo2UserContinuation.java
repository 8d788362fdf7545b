/*
 * Stores the state of a suspended ServerApi.linkAddressInfo2User call, including a request body
 * and a UserAddressInfo; on resumption invokeSuspend saves the value, marks label and calls
 * linkAddressInfo2User(null, false, this).
 */
package app.server.api;

import com.synerix.android.features.model.UserAddressInfo;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1984, 1995}, m = "linkAddressInfo2User")
public final class LinkAddressInfo2UserContinuation extends v9.c_2 {

    public RequestBody requestBody; public UserAddressInfo addressInfo;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public LinkAddressInfo2UserContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low 31 bits, so label 2 reads 0x80000002 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.linkAddressInfo2User(null, false, this);
    }
}
