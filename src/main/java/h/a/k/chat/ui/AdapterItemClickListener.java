package h.a.k.chat.ui;

import android.view.View;

import kotlin.TuplesKt;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final PredefinedMessagesAdapter adapter;
    public final PredefinedMessagesAdapter.MessageViewHolder holder;

    public AdapterItemClickListener(PredefinedMessagesAdapter adapter, PredefinedMessagesAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = adapter.mode;
        // Mode 0 always selects the tapped item. A repeat tap re-emits it, and the list is not
        // redrawn.
        if (mode == 0) {
            int position = adapter.selectedPosition = holder.getAdapterPosition();
            adapter.selectedMessage.onNext(TuplesKt.to(position, adapter.messages.get(holder.getAdapterPosition())));
        } else if (mode == PredefinedMessagesAdapter.TOGGLE_MODE) {
            // Tapping the selected item again clears the selection
            if (adapter.selectedPosition == holder.getAdapterPosition()) {
                // -1 paired with empty text marks that nothing is selected.
                adapter.selectedPosition = -1;
                adapter.selectedMessage.onNext(TuplesKt.to(-1, ""));
            } else {
                int position = adapter.selectedPosition = holder.getAdapterPosition();
                adapter.selectedMessage.onNext(TuplesKt.to(position, adapter.messages.get(holder.getAdapterPosition())));
            }
            // Redraws the whole list so that both the previously and the newly selected rows
            // update.
            adapter.notifyDataSetChanged();
        }
    }
}
