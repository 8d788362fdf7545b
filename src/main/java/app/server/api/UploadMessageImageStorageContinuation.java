/*
 * Keeps a string, a multipart body and a flag for a suspended uploadMessageImageStorage call on
 * ApiAgent. It resumes the call by invoking that method with this object.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.MultipartBody;

// Suspension state of ApiAgent.uploadMessageImageStorage.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {1282, 1292}, m = "uploadMessageImageStorage")
public final class UploadMessageImageStorageContinuation extends ContinuationImpl {
    public String text;
    public MultipartBody multipartBody;
    public boolean flag;
    public Object result;
    public final ApiAgent agent;
    public int label;

    public UploadMessageImageStorageContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The delivered value is saved, then label gains its sign bit; for example, 2 becomes
        // -2147483646.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.agent.uploadMessageImageStorage(null, false, this);
    }
}
