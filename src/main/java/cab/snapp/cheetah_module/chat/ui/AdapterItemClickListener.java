/*
 * Handles taps on predefined-message rows. Each handled tap updates the adapter's selected
 * position and pushes a (position, text) pair into the adapter's item-click stream. The adapter's
 * mode decides between plain selection and toggling, and any other mode ignores the tap.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import kotlin.TuplesKt;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final PredefinedMessagesAdapter adapter;
    public final PredefinedMessagesAdapter.PredefinedMsgViewHolder holder;

    public AdapterItemClickListener(PredefinedMessagesAdapter adapter, PredefinedMessagesAdapter.PredefinedMsgViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A row being removed or not yet laid out has no position; its tap is ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        int mode = adapter.getType();
        // Mode 0 always selects the tapped row and emits it, even when it is already selected, and
        // does not redraw the list.
        if (mode == 0) {
            int position = holder.getAdapterPosition();
            adapter.setSelectedPosition(position);
            adapter.itemClick().onNext(TuplesKt.to(position, adapter.getPredefinedMsgList().get(holder.getAdapterPosition())));
        } else if (mode == PredefinedMessagesAdapter.Companion.getTYPE_DIALOG()) {
            // Tapping the selected item again clears the selection
            if (adapter.getSelectedPosition() == holder.getAdapterPosition()) {
                adapter.setSelectedPosition(-1);
                // Deselecting emits the pair (-1, "") so subscribers can tell that no message is
                // chosen.
                adapter.itemClick().onNext(TuplesKt.to(-1, ""));
            } else {
                int position = holder.getAdapterPosition();
                adapter.setSelectedPosition(position);
                adapter.itemClick().onNext(TuplesKt.to(position, adapter.getPredefinedMsgList().get(holder.getAdapterPosition())));
            }
            // Redraws every row so both the old and the new selection states refresh. Only the
            // dialog mode does this.
            adapter.notifyDataSetChanged();
        }
    }
}
