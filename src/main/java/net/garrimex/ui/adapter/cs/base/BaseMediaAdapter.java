/*
 * Base for chat delegates that show an image or video in a GarriMexLoadingImageView. For each
 * message status it resets the view, shows a retry button or loads the media. A video with no
 * thumbnail has one prepared on this adapter's cached thread pool, then loaded back on the UI
 * thread. The image view's tag records which message it was last bound to, so late background
 * results for a recycled view are dropped.
 */
package net.garrimex.ui.adapter.cs.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.core.util.concurrent.ApiExecutorFactory;
import net.garrimex.data.model.rpa.msg.base.FileMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.ui.widget.GarriMexLoadingImageView;
import net.garrimex.utils.GarriMexLog;
import net.garrimex.utils.ResResolver;

public abstract class BaseMediaAdapter extends BaseMsgAdapter {

    private final ExecutorService mExecutorService = Executors.newCachedThreadPool();

    public BaseMediaAdapter(Context context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public void convert(final ViewHolder holder, final Message message, int position) {
        super.convert(holder, message, position);
        if (message instanceof FileMessage) {

            final FileMessage fileMessage = (FileMessage) message;
            setupContainerWithActionAndQuotation(holder, message);

            // Retry is hidden on every bind because the holder may be recycled from a row that
            // showed it; only status 3 turns it back on.
            holder.setVisible(getViewId("garrimex_iv_msg_retry"), false);

            final GarriMexLoadingImageView imageView = (GarriMexLoadingImageView) holder.getView(ResResolver.getViewId("garrimex_iv_holder"));
            // Tags the view with this message, keyed by the view's own id, so the UI-thread
            // callback can tell whether the view has been rebound since.
            imageView.setTag(imageView.getId(), fileMessage);
            if (fileMessage.getMsgStatus() == 4 || fileMessage.getMsgStatus() == 2) {
                imageView.resetStatus();
            } else if (fileMessage.getMsgStatus() == 3) {
                imageView.updateLoadingStatus(false);
                holder.setVisible(getViewId("garrimex_iv_msg_retry"), true);
                holder.setOnClickListener(getViewId("garrimex_iv_msg_retry"), getFileRetryListener(position, message));
            } else if (fileMessage.isImageMessage() || fileMessage.getVideoThumbnail() != null) {
                loadUpImageView(holder, fileMessage);
            } else {
                //Prepare the video thumbnail off the main thread, then load it on the UI thread
                if (mExecutorService != null) {
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            fileMessage.prepareVideoThumbnail();
                            // A finishing activity stops the load after the thumbnail is prepared
                            // but before any UI work is posted.
                            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                                GarriMexLog.e("You cannot start a load for a destroyed activity, interrupt current invoke.");
                                return;
                            }
                            ApiExecutorFactory.getHandlerExecutor().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This is a reference comparison: if the view now holds
                                    // another message, the result is stale and is skipped.
                                    if (imageView.getTag(imageView.getId()) != fileMessage) {
                                        return;
                                    }
                                    loadUpImageView(holder, fileMessage);
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
