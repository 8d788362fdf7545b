/*
 * Wraps a timeline and sets field A to true on every window it returns and field f to true on
 * every period. ProgressiveMediaSource uses this wrapper while timelineIsPlaceholder holds.
 */
package app.media.player;

import app.billing.H0_2;

public final class PlaceholderTimeline extends ForwardingTimeline {

    public PlaceholderTimeline(H0_2 timeline) {
        super(timeline);
    }

    @Override
    public final H0_2.c_2 m(int windowIndex, H0_2.c_2 window, long defaultPositionProjectionUs) {
        super.m(windowIndex, window, defaultPositionProjectionUs);
        window.A = true;
        return window;
    }

    @Override
    public final H0_2.b_2 f(int periodIndex, H0_2.b_2 period, boolean setIds) {
        // Calls the wrapped timeline directly rather than going through super.
        this.timeline.f(periodIndex, period, setIds);
        period.f = true;
        return period;
    }
}
