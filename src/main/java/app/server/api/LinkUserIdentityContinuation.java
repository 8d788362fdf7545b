/*
 * Keeps the state of a suspended ServerApi.linkUserIdentity call, which is a string and a
 * multipart body; invokeSuspend stores the resumed value, flags label and calls
 * linkUserIdentity(null, false, this).
 */
package app.server.api;

import okhttp3.MultipartBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2111, 2123}, m = "linkUserIdentity")
public final class LinkUserIdentityContinuation extends v9.c_2 {

    public String firstString; public MultipartBody multipartBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public LinkUserIdentityContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001, and label & Integer.MAX_VALUE still gives 1.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.linkUserIdentity(null, false, this);
    }
}
