/*
 * Bundles two callback implementations with two static helpers. invoke only casts its argument to
 * ActionResult, so an argument of any other type throws ClassCastException. then maps a
 * ResultInput through ResultMapper into an already completed Play Services Task.
 */
package app.auth2;

import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import callbacks.CallbackHolder;

import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import actions.ActionResult;

import results.ResultInput;
import results.ResultMapper;

public final class TaskResultHandler implements CallbackHolder.Listener, SuccessContinuation {
    public static int hashCombine(int n, int n2, int n3) {
        return zzgr.zzz(n) + n2 + n3;
    }

    public static void applyPaintFlags(AppCompatTextView v, int n, boolean hintAntiAlias) {
        Paint textPaint = v.getPaint();
        // setFlags replaces every paint flag, anti-alias included, so setAntiAlias must come after
        // it or its setting would be overwritten.
        textPaint.setFlags(n);
        textPaint.setAntiAlias(hintAntiAlias);
    }

    @Override
    public void invoke(Object object) {
        ((ActionResult) object).getClass();
    }

    @Override
    public Task then(Object object) {
        return Tasks.forResult(ResultMapper.map((ResultInput) object));
    }
}
