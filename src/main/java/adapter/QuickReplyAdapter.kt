/*
 * Shows quick replies as chips built in code and reports taps through an Rx stream. Rows are
 * matched by each reply's index.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.chat.api.model.QuickReply
import com.google.android.material.chip.Chip
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The quick replies as a row of chips; [clicks] emits the tapped one. */
class QuickReplyAdapter : ListAdapter<QuickReply, QuickReplyAdapter.Holder>(Diff) {

    /**
     * A PublishSubject keeps no past values, so a tap made before anyone subscribes is lost.
     */
    private val clicks = PublishSubject.create<QuickReply>()

    class Holder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /**
     * hide() returns a read-only view, so callers cannot push replies into the stream.
     */
    fun clicks(): Observable<QuickReply> = clicks.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(Chip(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reply = getItem(position)
        holder.chip.text = reply.text
        holder.chip.setOnClickListener { clicks.onNext(reply) }
    }

    private object Diff : DiffUtil.ItemCallback<QuickReply>() {
        /**
         * Matching by index means a reply whose text changes at the same index is redrawn in
         * place.
         */
        override fun areItemsTheSame(oldItem: QuickReply, newItem: QuickReply) = oldItem.index == newItem.index
        override fun areContentsTheSame(oldItem: QuickReply, newItem: QuickReply) = oldItem == newItem
    }
}
