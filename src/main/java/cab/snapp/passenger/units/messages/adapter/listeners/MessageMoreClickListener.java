/*
 * Forwards a tap on a message cell's more button to the adapter's item click listener. It passes
 * the button's view id and the row position that was captured when this listener was built.
 */
package cab.snapp.passenger.units.messages.adapter.listeners;

import cab.snapp.passenger.units.messages.adapter.MessagesAdapter;

import client.passenger.units.callbacks.ItemClickListener;

public final class MessageMoreClickListener implements android.view.View.OnClickListener {
    public final MessagesAdapter adapter;
    public final MessagesAdapter.ViewHolder viewHolder;
    public final int position;

    public MessageMoreClickListener(MessagesAdapter adapter, MessagesAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        // The adapter's listener is read when the tap happens, so a listener set or cleared later
        // still applies. A null listener makes the tap do nothing.
        ItemClickListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            // The third argument is passed as null in this call.
            itemClickListener.onClick(this.viewHolder.cellMessagesMoreBtn.getId(), this.position, null);
        }
    }
}
