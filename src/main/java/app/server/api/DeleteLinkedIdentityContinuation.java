/*
 * Resumes a suspended ServerApi.deleteLinkedIdentity call: invokeSuspend keeps the delivered value
 * in result, ORs Integer.MIN_VALUE into label and hands this object back to deleteLinkedIdentity
 * with false.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2194, 2204}, m = "deleteLinkedIdentity")
public final class DeleteLinkedIdentityContinuation extends v9.c_2 {

    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    // Final and set only in the constructor, so every resumption targets the same ServerApi.
    public final ServerApi apiAgent;

    public DeleteLinkedIdentityContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.deleteLinkedIdentity(false, this);
    }
}
