package reasonlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.chat.impl.inride.data.models.ReportReason
import callbacks.ReasonsCallback

/** The report reasons as rows; a reason already reported can't be picked again. */
class ReasonsAdapter(private val callback: ReasonsCallback) : ListAdapter<ReportReason, ReasonsAdapter.Holder>(Diff) {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 32, 32, 32)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = getItem(position)
        holder.row.text = reason.title
        holder.row.isEnabled = !reason.submitted
        holder.row.setOnClickListener { if (!reason.submitted) callback.onReasonClicked(reason) }
    }

    private object Diff : DiffUtil.ItemCallback<ReportReason>() {
        override fun areItemsTheSame(oldItem: ReportReason, newItem: ReportReason) = oldItem.index == newItem.index
        override fun areContentsTheSame(oldItem: ReportReason, newItem: ReportReason) = oldItem == newItem
    }
}
