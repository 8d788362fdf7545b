/*
 * Shows one quoted chat message in a bottom-anchored dialog, held by a single enum instance so
 * only one dialog reference exists at a time. show builds the dialog, themes its header, close
 * button, divider and logo, renders the message through RichSlicer into the container, registers
 * the instance on the default EventBus and then displays it. While the dialog is shown,
 * orientation events resize its window. Dismissal, from the close button or an outside tap,
 * unregisters from the bus and clears the stored dialog, so later clicks and events do nothing.
 */
package net.garrimex.ui.cs.viewer;

import app.theme.ThemeValues;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import config.SessionState;

import net.garrimex.core.ui.dialog.AlertDialog;
import net.garrimex.core.util.bus.EventBus;
import net.garrimex.core.util.bus.Subscribe;
import net.garrimex.core.util.bus.ThreadMode;
import net.garrimex.data.event.OrientationChangeEvent;
import net.garrimex.data.model.rpa.msg.BotMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.data.model.rpa.msg.utils.RichSlicer;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public enum QuotedMessageViewer implements View.OnClickListener {
    INSTANCE;

    /**
     * Set by show and reset to null by the dismiss listener; the click and orientation handlers
     * check it for null before using it.
     */
    private AlertDialog dialog = null;

    @Override
    public void onClick(View view) {
        // The close icon's id is looked up by resource name at runtime, and only a click on that
        // view dismisses the dialog.
        if (view.getId() == ResResolver.getViewId("garrimex_iv_close")) {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs on the main thread, which the window update needs. The new height is 72.5% of the
     * screen height; for example, a 2000 px tall screen gives (int)(2000 * 0.725) = 1450 px.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(OrientationChangeEvent event) {
        if (null != dialog && dialog.isShowing()) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = (int) (Styles.getScreenHeight(dialog.getContext()) * 0.725);
                window.setAttributes(params);
            }
        }
    }

    public void show(Context context, Message quoteMessage) {
        // A null message, or one with null or empty content, shows a toast and returns before any
        // dialog is built, leaving the dialog field as it was.
        if (null == quoteMessage || TextUtils.isEmpty(quoteMessage.getContent())) {
            Toast.makeText(context, "Can't display an empty quote message", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog = new AlertDialog.Builder(context)
                .setContentView(ResResolver.getLayoutId("garrimex_dia_quoted_message"))
                .setGravity(Gravity.BOTTOM)
                .fromBottom(true)
                .setCancelableOntheOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The check avoids an unregister call when the instance was never
                        // registered.
                        if (EventBus.getDefault().isRegistered(QuotedMessageViewer.this)) {
                            EventBus.getDefault().unregister(QuotedMessageViewer.this);
                        }
                        // Qualified with the enum instance because the listener's parameter
                        // shadows the field name.
                        QuotedMessageViewer.this.dialog = null;
                    }
                })
                .setWidthAndHeight(-1, 500)
                .setHeightByDevice()
                .create();

        RelativeLayout rl_root = dialog.findViewById(ResResolver.getViewId("garrimex_rl_root"));
        rl_root.setBackgroundColor(Styles.getColor(ThemeValues.backgroundColor));

        TextView tv_title = dialog.findViewById(ResResolver.getViewId("garrimex_tv_title"));
        Styles.reRenderTextView(tv_title, ResResolver.getString("details"));

        ImageView iv_close = dialog.findViewById(ResResolver.getViewId("garrimex_iv_close"));
        iv_close.setOnClickListener(this);
        Styles.reRenderImageView(iv_close, "garrimex_svg_ic_close_dialog");

        View v_divider = dialog.findViewById(ResResolver.getViewId("garrimex_v_divider"));
        v_divider.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.1f));

        TextView brandCheckTv = dialog.findViewById(ResResolver.getViewId("garrimex_logo"));
        brandCheckTv.setVisibility(SessionState.hideBrandLogo ? View.GONE : View.VISIBLE);

        LinearLayout ll_message_container = dialog.findViewById(ResResolver.getViewId("garrimex_message_container"));
        RichSlicer richSlicer = new RichSlicer(context);
        richSlicer.setDisplayMode(2);
        ll_message_container.addView(richSlicer.getRichTextMsg(quoteMessage));

        // Registration happens before show so an orientation change right after display still
        // reaches the handler; the check prevents a second registration when show runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog.show();
    }

    public interface OnFaqEvaluateListener {
        void onEvaluated(BotMessage message, boolean isSatisfy);
    }
}
