/*
 * Carries one suspended ServerApi.deleteConversation call across resumptions: the constructor
 * binds the ServerApi and the parent continuation, and invokeSuspend re-enters deleteConversation
 * with null, false and itself.
 */
package app.server.api;

import okhttp3.RequestBody;

@v9.e_2(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {944, 953}, m = "deleteConversation")
public final class DeleteConversationContinuation extends v9.c_2 {

    public String firstString; 
    public RequestBody requestBody;
    public Object result;
    public int label;
    public boolean flag;
    public final ServerApi apiAgent;

    public DeleteConversationContinuation(ServerApi serverApi, v9.c_2 continuation) {
        super(continuation);
        this.apiAgent = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 2 becomes 0x80000002 and label & Integer.MAX_VALUE
        // still yields 2.
        this.label |= Integer.MIN_VALUE;
        return this.apiAgent.deleteConversation(null, false, this);
    }
}
