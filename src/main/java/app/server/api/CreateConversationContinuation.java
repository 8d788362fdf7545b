/*
 * Keeps the state of a suspended ServerApi.createConversation call between resumptions;
 * invokeSuspend records the value it is resumed with, flags label and calls createConversation
 * again, passing itself last.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {904, 913}, m = "createConversation")
public final class CreateConversationContinuation extends v9.c_2 {

    public String firstString; public String secondString;
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public CreateConversationContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in bit 31 keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.createConversation(null, null, false, this);
    }
}
