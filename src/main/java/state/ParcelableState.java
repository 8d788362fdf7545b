/*
 * Something that exposes its state as a Parcelable and can save it.
 */
package state;

import android.os.Parcelable;

public interface ParcelableState {
    Parcelable getState();

    void save();
}
