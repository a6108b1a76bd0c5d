/*
 * An adapter with zero or one row: a retry row appears only in the ERROR state, and tapping it
 * calls the retry callback. Used as the footer after the ride history list.
 */
package historyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R

/** The footer of the ride history: a retry button while the next page failed, nothing otherwise. */
class BoxOptionsPresenter(private val retry: () -> Unit) : RecyclerView.Adapter<BoxOptionsPresenter.FooterViewHolder>() {
    enum class State { IDLE, ERROR }

    private var state = State.IDLE

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setState(newState: State) {
        /**
         * Setting the current state again is ignored, so the single row is never inserted or
         * removed twice.
         */
        if (state == newState) return
        state = newState
        /**
         * The change notice must agree with getItemCount: ERROR inserts the one row at position 0,
         * and IDLE removes it.
         */
        if (newState == State.ERROR) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (state == State.ERROR) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder =
        FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ride_history_retry, parent, false))

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // The position is not read, since position 0 is the only row there can be.
        holder.itemView.setOnClickListener { retry() }
    }
}
