// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform is not served by Maven Central here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
