/* Our stand-in for the chat SDK's message list adapter (the SDK is not served by Maven Central): one
 * row per day header, message and conversation event; a message row shows its text with smileys
 * and whether it is still being sent. */
package im.crisp.client.internal.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.events.MessageEvent;
import im.crisp.client.internal.image.MessageCache;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.Emoticon;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.RowHolder> {
    private final List<Object> rows = new ArrayList<>();

    public MessagesAdapter(TreeMap<Date, ArrayList<Message>> messagesByDate) {
        for (Map.Entry<Date, ArrayList<Message>> day : messagesByDate.entrySet()) {
            rows.add(day.getKey());
            rows.addAll(day.getValue());
        }
    }

    public void loadMessageIds(List<Long> ids) {
        for (Message message : MessageCache.getInstance().getMessagesByIds(ids)) addMessage(message);
    }

    public void addMessage(Message message) {
        if (message == null) return;
        int at = indexOf(message.getId());
        if (at >= 0) {
            rows.set(at, message);
            notifyItemChanged(at);
            return;
        }
        Message last = lastMessage();
        if (last == null || !DateUtils.isSameDay(last.getTimestamp(), message.getTimestamp())) {
            rows.add(message.getTimestamp());
            notifyItemInserted(rows.size() - 1);
        }
        rows.add(message);
        notifyItemInserted(rows.size() - 1);
    }

    public void addEvent(MessageEvent.Data event) {
        if (event == null) return;
        rows.add(event);
        notifyItemInserted(rows.size() - 1);
    }

    public int getLastPosition() { return rows.size() - 1; }

    public void acknowledgeMessage(Message message) { updateMessage(message); }

    public void updateMessageStatus(Message message) { updateMessage(message); }

    public void updateMessage(Message message) {
        if (message == null) return;
        int at = indexOf(message.getId());
        if (at >= 0) {
            rows.set(at, message);
            notifyItemChanged(at);
        }
    }

    public void deleteMessage(Message message) {
        int at = indexOf(message.getId());
        if (at >= 0) {
            rows.remove(at);
            notifyItemRemoved(at);
        }
    }

    @Override
    public int getItemCount() { return rows.size(); }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView of plain text, whether a day header, an event or a message.
        // The Crisp SDK's own chat shows messages as bubbles with avatars and attachments.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        TextView view = holder.text;
        if (row instanceof Date) {
            view.setText(DateFormat.getDateInstance().format((Date) row));
        } else if (row instanceof MessageEvent.Data) {
            view.setText(((MessageEvent.Data) row).excerpt);
        } else {
            Message message = (Message) row;
            CharSequence body = message.getText() != null ? Emoticon.getSmiledString(message.getText()) : "";
            view.setText(body);
            view.append("\n");
            view.append(view.getContext().getString(message.isSending() ? R.string.crisp_message_sending : R.string.crisp_message_sent));
        }
    }

    private int indexOf(long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Message && ((Message) rows.get(i)).getId() == id) return i;
        }
        return -1;
    }

    private Message lastMessage() {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i) instanceof Message) return (Message) rows.get(i);
        }
        return null;
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
