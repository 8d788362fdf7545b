/*
 * Lists task reply messages by registering one delegate per reply kind (text, image, video, file
 * and evaluation) on MultiItemTypeAdapter, which binds each Message through the delegates it was
 * given. The image, video and file delegates are kept in fields so that setOnAdapterEventWrapper
 * can hand them a shared event wrapper.
 */
package net.garrimex.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import net.garrimex.core.ui.adapter.MultiItemTypeAdapter;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.task.ReplyEvaluationAdapter;
import net.garrimex.ui.adapter.task.ReplyFileAdapter;
import net.garrimex.ui.adapter.task.ReplyImageAdapter;
import net.garrimex.ui.adapter.task.ReplyTextAdapter;
import net.garrimex.ui.adapter.task.ReplyVideoAdapter;
import net.garrimex.ui.adapter.wrapper.OnAdapterEventWrapper;

public class TaskReplyListAdapter extends MultiItemTypeAdapter<Message> {

  private final ReplyImageAdapter replyImageAdapter;
  private final ReplyVideoAdapter replyVideoAdapter;
  private final ReplyFileAdapter replyFileAdapter;

  public TaskReplyListAdapter(final Context context, final Fragment fragment) {
    super(context);
    // All delegates get the same context and fragment. The text and evaluation delegates are not
    // kept in fields, so they never receive the event wrapper.
    addItemViewDelegate(new ReplyTextAdapter(context, fragment));
    replyImageAdapter = new ReplyImageAdapter(context, fragment);
    addItemViewDelegate(replyImageAdapter);
    replyVideoAdapter = new ReplyVideoAdapter(context, fragment);
    addItemViewDelegate(replyVideoAdapter);
    replyFileAdapter = new ReplyFileAdapter(context, fragment);
    addItemViewDelegate(replyFileAdapter);
    addItemViewDelegate(new ReplyEvaluationAdapter(context, fragment));

  }

  /**
   * Call after construction; the same wrapper is passed to each of the three stored delegates.
   */
  public void setOnAdapterEventWrapper(OnAdapterEventWrapper onAdapterEventWrapper) {
    if (replyImageAdapter != null) {
      replyImageAdapter.setOnAdapterEventWrapper(onAdapterEventWrapper);
    }
    if (replyVideoAdapter != null) {
      replyVideoAdapter.setOnAdapterEventWrapper(onAdapterEventWrapper);
    }
    if (replyFileAdapter != null) {
      replyFileAdapter.setOnAdapterEventWrapper(onAdapterEventWrapper);
    }
  }
}
