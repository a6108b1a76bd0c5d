/*
 * Renders the paging footer as a single full-width button whose label and enabled state follow the
 * load state.
 */
package historylist

import android.view.ViewGroup
import android.widget.Button
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import resources.R

/** The row after a paged list while its next page loads ("loading") or failed (a retry button). */
class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateFooterAdapter.Footer>() {
    class Footer(val button: Button) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = Footer(Button(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Footer, loadState: LoadState) {
        // Any state but Error, loading included, shows a disabled loading label; only an error
        // enables the button and lets a tap call retry.
        val failed = loadState is LoadState.Error
        holder.button.setText(if (failed) R.string.pro_retry else R.string.pro_cta_loading)
        holder.button.isEnabled = failed
        holder.button.setOnClickListener { if (failed) retry() }
    }
}
