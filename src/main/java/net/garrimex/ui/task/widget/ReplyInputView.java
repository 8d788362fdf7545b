/*
 * Bottom reply bar for a task conversation, built on the manual input view. Tapping send trims the
 * typed text, passes it to the listener and clears the field. Attachment requests go through a
 * permission check tagged 1002; once allowed, the shared AttachmentPicker gets the stored host
 * fragment and this view, and a confirmed file is forwarded to the listener. setHostFragment has
 * to run before the picker is launched, because the picker receives whatever fragment is stored
 * then.
 */
package net.garrimex.ui.task.widget;

import config.MediaConfig;

import app.theme.ThemeValues;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.s_2;

import java.io.File;

import net.garrimex.core.util.bus.EventBus;
import net.garrimex.core.util.permission.IPermissionCallback;
import net.garrimex.core.util.permission.Permission;
import net.garrimex.core.util.permission.RequestAlertHelper;
import net.garrimex.data.attachment.AttachmentPicker;
import net.garrimex.data.attachment.IAttachmentPickerListener;
import net.garrimex.ui.cs.bottom.BottomManualInputView;
import net.garrimex.utils.RegexUtil;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class ReplyInputView extends BottomManualInputView implements IAttachmentPickerListener {

    private OnUserInputListener listener;
    private s_2 hostFragment;

    public interface OnUserInputListener {
        void onUserConfirmAttachment(int i, File file);

        void onUserSend(String str);
    }

    public ReplyInputView(Context context) {
        super(context);
        // The tools layout may be absent, so its background is set only when it exists; an alpha
        // of 1.0 makes the theme color fully opaque.
        View view = this.vToolsLayout;
        if (view != null) {
            view.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.backgroundColor, 1.0d));
        }
        setPadding(0, 0, 0, Styles.dpToPx(context, 10.0f));
        // Removes any focus-change listener from the input field.
        this.etInput.setOnFocusChangeListener(null);
    }

    @Override
    public void onClick(View view) {
        String userContent;
        // The superclass handles its own buttons first; the send branch below runs in addition to
        // that.
        super.onClick(view);
        if (view.getId() == ResResolver.getViewId("garrimex_btn_send")) {
            // Trimming turns whitespace-only input into "", and that value is still passed to the
            // listener.
            userContent = this.etInput.getText().toString().trim();
            OnUserInputListener onUserInputListener = this.listener;
            if (onUserInputListener != null) {
                onUserInputListener.onUserSend(userContent);
            }
            // The field is cleared even when no listener is set, so the text is discarded in that
            // case.
            this.etInput.setText("");
        }
    }

    @Override
    public void requestPermission(int requestCode) {
        // Code 1002 matches the @Permission annotation on onPermissionResult, so the result comes
        // back there; the caller's requestCode is carried through to launch the picker.
        requestPermission(1002, requestCode);
    }

    @Permission(requestCode = 1002)
    private void onPermissionResult(Permission.Result result, IPermissionCallback callback, int requestCode) {
        switch (result) {
            case GRANTED:
            case NONE:
                // Both GRANTED and NONE open the picker. Each launch registers this view again as
                // host and listener on the shared singleton.
                AttachmentPicker.INSTANCE.setPickerHost(this.hostFragment).setAttachmentPickerListener(this).launchPicker(requestCode);
                return;
            case DENIED:
            case RATIONAL:
            case GO_SETTING:
                // Each refusal result shows the denied alert, which receives the callback so the
                // user can respond from there.
                RequestAlertHelper.showPermissionDeniedAlert(getContext(), result, callback);
                return;
            default:
                return;
        }
    }

    // 201 = image, 202 = video, 204 = generic file, -1 = unsupported
    @Override
    public int getMsgTypeByPath(String path) {
        // The patterns ignore case and allow a query string after the extension, but not
        // whitespace or quotes. For example, "photo.JPG?w=100" gives 201. heic and bmp count as
        // images here but return 204.
        if (MediaConfig.imageEnabled && RegexUtil.isMatch(path, "(?i).+\\.(png|jpg|jpeg|gif|heic|bmp)(?:\\?[^\\s\"']*)?")) {
            if (RegexUtil.isMatch(path, "(?i).+\\.(png|jpg|jpeg|gif)(?:\\?[^\\s\"']*)?")) {
                return 201;
            }
            return 204;
        } else if (MediaConfig.videoEnabled && RegexUtil.isMatch(path, "(?i).+\\.(mp4|avi|3gp|mov|mpeg|mpg|m4v|webm|mkv|rmvb|mov|wmv|flv)(?:\\?[^\\s\"']*)?")) {
            // Only mp4, 3gp, mkv and webm give 202, so "clip.mov" returns 204.
            if (RegexUtil.isMatch(path, "(?i).+\\.(mp4|3gp|mkv|webm)(?:\\?[^\\s\"']*)?")) {
                return 202;
            }
            return 204;
        } else if (!MediaConfig.fileEnabled || !isSupportedFileType(path)) {
            return -1;
        } else {
            return 204;
        }
    }

    public void setOnUserInputListener(OnUserInputListener listener2) {
        this.listener = listener2;
    }

    public void setHostFragment(s_2 fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public s_2 getHostFragment() {
        return this.hostFragment;
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onDetachedFromWindow() {
        // Only unregisters from the default EventBus; the superclass version of this method is not
        // invoked.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageTypeConfirmed(int messageType, File attachmentFile) {
        OnUserInputListener onUserInputListener;
        // A null file or a missing listener drops the confirmation without any other effect.
        if (attachmentFile != null && (onUserInputListener = this.listener) != null) {
            onUserInputListener.onUserConfirmAttachment(messageType, attachmentFile);
        }
    }
}
