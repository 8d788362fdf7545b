/*
 * Static helpers for message long-press actions: deciding whether translate or reply applies,
 * copying text to the clipboard, and finding and fully selecting the rich text view inside a
 * message's content view. selectAll relies on findRichTextView to locate the view by its marker
 * id. Translate eligibility relies on isTextMessage.
 */
package net.garrimex.ui.cs.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import session.SessionState;

import java.util.List;

import net.garrimex.data.model.rpa.msg.AgentMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.data.model.rpa.msg.base.RichMessage;

public class ActionUtils {

    /**
     * Translate applies only when translation is on in SessionState, the message is an
     * AgentMessage not yet translated, and it holds exactly one text slice.
     */
    public static boolean addTranslateAction(View itemView, Message message) {
        return SessionState.translateEnabled && message instanceof AgentMessage
                && !((AgentMessage) message).isTranslated() && isTextMessage(message);
    }

    public static boolean addTranslateAction(Message message) {
        return addTranslateAction(null, message);
    }


    /**
     * A null message yields false rather than an exception.
     */
    public static boolean addReplyAction(Message message) {
        return message != null && message.isQuotable();
    }


    public static void copy(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sets the primary clip to plain text labelled "GarriMex". The context must provide the
        // clipboard system service.
        ClipData clipData = ClipData.newPlainText("GarriMex", content);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Depth-first search for a TextView whose id equals Integer.MAX_VALUE. When several match, the
     * last one in child order wins, because later finds overwrite targetView. A non-null
     * contentView must be a ViewGroup for the cast to succeed.
     */
    public static TextView findRichTextView(View contentView) {
        if (contentView != null) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            int count = viewGroup.getChildCount();
            TextView targetView = null;
            for (int i = 0; i < count; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    TextView found = findRichTextView(childView);
                    if (found != null) {
                        targetView = found;
                    }
                } else if (childView instanceof TextView && childView.getId() == Integer.MAX_VALUE) {
                    targetView = (TextView) childView;
                }
            }
            return targetView;
        }
        return null;
    }

    public static boolean isTextMessage(Message message) {
        if (message instanceof RichMessage) {
            List<RichMessage.Slice> slices = ((RichMessage) message).getMessageSlices();
            // True only for exactly one slice of type 1; a message with no slices or with two
            // slices is not treated as plain text.
            return slices != null && slices.size() == 1 && slices.get(0).getType() == 1;
        }

        return false;
    }

    public static void selectAll(View finder) {
        TextView view = findRichTextView(finder);
        if (view != null) {
            // The view's text must be a Spannable for this cast and for the selection to apply.
            Spannable spannable = (Spannable) view.getText();
            Selection.selectAll(spannable);
            // After selecting, a long click fires. A synthetic ACTION_UP is then dispatched 1 ms
            // after its down time at the view's bottom-right corner, marked as touchscreen input.
            view.performLongClick();
            long downTime = SystemClock.uptimeMillis();
            long eventTime = downTime + 1;
            MotionEvent event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, view.getWidth(), view.getHeight(), 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            view.dispatchTouchEvent(event);
        }

    }
}
