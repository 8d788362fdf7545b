/*
 * Keeps the locals of a suspended querySaleNumberList call on ApiAgent: two ints, two boxed
 * Integers, two strings, a request body and a flag. It resumes by passing itself back into that
 * method.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.querySaleNumberList.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {623, 634}, m = "querySaleNumberList")
public final class QuerySaleNumberListContinuation extends ContinuationImpl {
    public int firstInt;
    public int secondInt;
    // This is a boxed Integer, so unlike firstInt it may hold null.
    public Integer firstInteger;
    public Integer secondInteger;
    public String firstText;
    public String secondText;
    public RequestBody requestBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public QuerySaleNumberListContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume through the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.agent.querySaleNumberList(0, 0, null, null, null, null, false, this);
    }
}
