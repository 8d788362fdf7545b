/*
 * Tracks one suspended createJwt call on ProviderJwtCreatorImpl, keeping two strings and a long as
 * fields. It resumes by calling createJwt again with itself as the continuation.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of ProviderJwtCreatorImpl.createJwt.
@DebugMetadata(c = "com.synerix.android.features.server.ProviderJwtCreatorImpl", f = "ProviderJwtCreatorImpl.kt", l = {21, 26, 44}, m = "createJwt")
public final class CreateJwtContinuation extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public long longValue;
    public Object result;
    // The creator whose createJwt is re-entered; it is fixed at construction.
    public final ProviderJwtCreatorImpl creator;
    public int label;

    public CreateJwtContinuation(ProviderJwtCreatorImpl providerJwtCreator, ContinuationImpl completion) {
        super(completion);
        this.creator = providerJwtCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume by setting the top bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.creator.createJwt(null, this);
    }
}
