// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform is not served by Maven Central here).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
