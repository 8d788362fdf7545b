/*
 * Callbacks for a view becoming ready, being attached with its view, and being dismissed.
 */
package app.ads.core;

import android.view.View;

public interface ViewCallbacks {

    void onViewReady();

    void onViewAttached(View adView);

    void onViewDismissed();

}
