/*
 * Returning true from onTouch marks each event as handled, so the view's own touch handling,
 * clicks included, never runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    // Swallows every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
