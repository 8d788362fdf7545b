/*
 * Contract for a named transformation from one bitmap to another.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapFilter {
    Bitmap applyFilter(Bitmap bitmap);

    String getName();
}
