/*
 * Numeric helpers for clamping and saturating rounding, plus callbacks that clear
 * InAppNtfAgent.currentDialog and a supplier that returns zzow.zzj() narrowed to int.
 */
package app.ui.util;

import app.firebase.InAppNtfAgent;

import app.ui.click.ScreenUtil;

import com.google.android.gms.internal.measurement.zzow;

import app.measurement2.Supplier;

public final class MathUtil implements ScreenUtil, Supplier {
    /**
     * Min is tested first, so if min exceeds max, low values return min and all others return max.
     * Example: min 10, max 5, value 7 gives 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Out-of-range values saturate instead of wrapping; for example, 3e9 gives
        // Integer.MAX_VALUE, and infinities take these same branches.
        if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        }
        if (value < -2.147483648E9d) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    @Override
    public Object get() {
        return (int) zzow.zzj();
    }

    @Override
    public void onDismiss() {
        InAppNtfAgent.currentDialog = null;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        return value > max ? max : value;
    }

    @Override
    public void release() {
        InAppNtfAgent.currentDialog = null;
    }
}
