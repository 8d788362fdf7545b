/*
 * Binds StatisticBean log lines into rows. Each row shows the content at textSizeSp, plus a flag
 * view that is visible only for checked items and tinted with the item's color. Each row also gets
 * a click listener built from its holder, its item and this adapter. Diffing matches items by uuid
 * and compares contents by equality, so submitting a new list rebinds only the rows that changed.
 */
package app.floatwindow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemLogBinding
import statistics.StatisticBean

class LogAdapter : ListAdapter<StatisticBean, LogViewHolder>(LogDiffCallback) {
    /**
     * Changing this affects existing rows only when they are rebound.
     */
    var textSizeSp: Int = 14 // 外部统一配置

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvLog.apply {
            textSize = textSizeSp.toFloat()   // 重新设一次，保证 size 同步到最新
            text = item.content
        }
        binding.flFlag.apply {
            visibility = if (item.checked) View.VISIBLE else View.GONE
            setBackgroundColor(item.colorRes)
        }
        binding.root.setOnClickListener(ItemClickListener(holder, item, this))
    }

    object LogDiffCallback : DiffUtil.ItemCallback<StatisticBean>() {
        override fun areItemsTheSame(oldItem: StatisticBean, newItem: StatisticBean): Boolean = oldItem.uuid == newItem.uuid
        override fun areContentsTheSame(oldItem: StatisticBean, newItem: StatisticBean): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding = ItemLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }
}
