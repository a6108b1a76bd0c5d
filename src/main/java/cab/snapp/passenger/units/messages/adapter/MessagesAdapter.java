/*
 * Binds a list of Messages to RecyclerView rows inflated from cell_messages. Each row shows title,
 * description and creation date. Its more button is visible only when the message has a url, and
 * the button's click goes to a MessageMoreClickListener that receives the adapter, the holder and
 * the row's position.
 */
package cab.snapp.passenger.units.messages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.galdeto.passenger.R;
import cab.snapp.passenger.units.messages.adapter.listeners.MessageMoreClickListener;
import cab.tallano.passenger.data.models.Messages;
import client.passenger.units.callbacks.ItemClickListener;

/** The inbox rows (layout cell_messages): title, text and date, and a more button for messages that link a page. */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    /**
     * This field is public and is set from outside; nothing in the adapter assigns it.
     */
    public ItemClickListener itemClickListener;
    /**
     * The list is kept by reference, not copied, so changes to the caller's list show only after
     * the adapter is notified.
     */
    private final List<Messages> messages;

    public MessagesAdapter(List<Messages> messages) {
        this.messages = messages;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView cellMessagesTitle;
        public final TextView cellMessagesDescription;
        public final TextView cellMessagesDate;
        public final View cellMessagesMoreBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            cellMessagesTitle = itemView.findViewById(R.id.cell_messages_title);
            cellMessagesDescription = itemView.findViewById(R.id.cell_messages_description);
            cellMessagesDate = itemView.findViewById(R.id.cell_messages_date);
            cellMessagesMoreBtn = itemView.findViewById(R.id.cell_messages_more_btn);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_messages, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Messages message = messages.get(position);
        holder.cellMessagesTitle.setText(message.getTitle());
        holder.cellMessagesDescription.setText(message.getDescription());
        holder.cellMessagesDate.setText(message.getCreatedAt());
        // A null url hides the button, while any non-null url, even an empty one, shows it. Both
        // states are set because recycled rows keep their last visibility.
        holder.cellMessagesMoreBtn.setVisibility(message.getUrl() != null ? View.VISIBLE : View.GONE);
        // The position is fixed at bind time, and the new listener replaces the one the recycled
        // row had.
        holder.cellMessagesMoreBtn.setOnClickListener(new MessageMoreClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
