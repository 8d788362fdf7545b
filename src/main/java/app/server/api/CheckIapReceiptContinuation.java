/*
 * Carries one suspended checkIapReceipt call on ApiAgent across its suspensions. Three strings, a
 * JSON object, a request body and a flag are kept as fields, and invokeSuspend hands control back
 * to that method.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

import org.json.JSONObject;

// Suspension state of ApiAgent.checkIapReceipt.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {732, 744}, m = "checkIapReceipt")
public final class CheckIapReceiptContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public String thirdText;
    public JSONObject json;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public CheckIapReceiptContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags this as a resumed call, and the lower bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.agent.checkIapReceipt(null, null, null, false, this);
    }
}
