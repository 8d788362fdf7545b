/*
 * Shows a paged list of tasks in a RecyclerView. Each non-null TaskEntity becomes a task row, and
 * a null entry becomes a loading-more row. The single list mTaskList drives both the row count and
 * the row type: getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder fills task rows. updateStatusCount appends loaded tasks and onLoadMore appends
 * the placeholder. Tapping a task posts a page-hopping event with its task code and clears its
 * unread mark.
 */
package net.garrimex.ui.adapter;

import app.theme.ThemeValues;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garrimex.core.util.bus.EventBus;
import net.garrimex.data.event.PageHoppingEvent;
import net.garrimex.data.model.task.TaskEntity;
import net.garrimex.utils.DateFormatUtil;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs every adapter callback. Null elements are legal and stand for the loading row, so any
     * reader of this list must expect nulls.
     */
    public List<TaskEntity> mTaskList;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public TaskListAdapter() {
        mTaskList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(ResResolver.getLayoutId("garrimex_ada_task_list"), viewGroup, false);
            return new TaskViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(ResResolver.getLayoutId("garrimex_ada_loading_more"), viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            populateItemRows((TaskViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the data itself: a null slot at the position means loading, and
        // anything else is a task row.
        if (mTaskList != null && mTaskList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mTaskList == null ? 0 : mTaskList.size();
    }

    public List<TaskEntity> getTaskList() {
        return mTaskList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateStatusCount(List<TaskEntity> taskList) {
        // Adds the given tasks after whatever the list already holds instead of replacing it, then
        // rebinds every row; for example, 20 rows plus 10 new tasks gives 30 rows.
        mTaskList.addAll(taskList);
        notifyDataSetChanged();
    }

    private void populateItemRows(TaskViewHolder holder, final int position) {
        final TaskEntity taskEntity = mTaskList.get(position);
        if (taskEntity != null) {
            holder.vUnreadStatus.setBackground(Styles.getDrawable(Color.parseColor("#FF4747"), 999));
            // The dot's background is set on every bind, but the dot is shown only while the task
            // is unread, and GONE also frees its space in the row.
            holder.vUnreadStatus.setVisibility(taskEntity.isUnRead() ? View.VISIBLE : View.GONE);
            Styles.reRenderTextView(holder.tvName, taskEntity.getTitle());
            // The creation time is formatted by DateFormatUtil with a null second argument, then
            // drawn in the theme text color at size 13.
            Styles.reRenderTextView(holder.tvTime, DateFormatUtil.dateFormat(taskEntity.getCreateTime(), null),
                    Styles.getColor(ThemeValues.textColor), true, 13);
            Styles.reRenderTextView(holder.tvStatus, taskEntity.getStatus());
            holder.itemView.setBackground(getBackgroundDrawable());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the task code travels in the bundle, under the task_code key, and the
                    // 1010 value is passed to PageHoppingEvent unchanged.
                    bundle.putString("task_code", taskEntity.getTaskCode());
                    EventBus.getDefault().post(new PageHoppingEvent(1010, bundle));
                    // The entity is marked read in place and its row is rebound, so
                    // populateItemRows hides the unread dot; the position used is the one captured
                    // when the row was bound.
                    taskEntity.setUnRead(false);
                    notifyItemChanged(position);
                }
            });
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
    }

    public void onLoadMore() {
        // A null entry at the end is the loading row; with 20 tasks it lands at index 20, which is
        // the index notifyItemInserted reports.
        mTaskList.add(null);
        notifyItemInserted(mTaskList.size() - 1);
    }

    private static Drawable getBackgroundDrawable() {
        final int backgroundColor = Styles.getColorWithAlpha(ThemeValues.backgroundColor, ThemeValues.backgroundAlpha);
        return Styles.getDrawable(backgroundColor, 0);
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvName;
        TextView tvTime;
        View vUnreadStatus;
        TextView tvStatus;

        public TaskViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Child views are looked up by resource name through ResResolver, so the inflated
            // layout must contain these four names.
            vUnreadStatus = itemView.findViewById(ResResolver.getViewId("garrimex_v_unread_status"));
            tvName = (TextView) itemView.findViewById(ResResolver.getViewId("garrimex_tv_name"));
            tvTime = (TextView) itemView.findViewById(ResResolver.getViewId("garrimex_tv_time"));
            tvStatus = (TextView) itemView.findViewById(ResResolver.getViewId("garrimex_tv_status"));
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            itemView.setBackground(getBackgroundDrawable());
            progressBar = (ProgressBar) itemView.findViewById(ResResolver.getViewId("garrimex_progress_bar"));
        }
    }
}
