/*
 * Shows a list of messages with a back button, a loading indicator and a note line for the empty
 * or error state. The view keeps its own list and clears and refills it on each showMessages call.
 * A row tap goes to the presenter with the message at that position. The adapter is created only
 * in onFinishInflate, so list updates must come after inflation has finished.
 */
package cab.tallano.passenger.units.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.galdeto.passenger.R;
import app.messages.MessagesBackClickListener;
import app.messages.MessagesPresenter;
import cab.snapp.arch.protocol.BaseView;
import cab.snapp.passenger.units.messages.adapter.MessagesAdapter;
import cab.tallano.passenger.data.models.Messages;

/** The inbox screen: a back button, the messages (a message's more button opens its page), a loading and an empty or error note. */
public class MessagesView extends LinearLayout implements BaseView<MessagesPresenter> {
    public MessagesPresenter presenter;
    private final List<Messages> messages = new ArrayList<>();
    private MessagesAdapter adapter;

    public MessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.view_messages_back_btn).setOnClickListener(new MessagesBackClickListener(this));
        RecyclerView list = findViewById(R.id.view_messages_recycler);
        adapter = new MessagesAdapter(messages);
        // A tap is dropped if no presenter is set yet or if the position is past the current list,
        // such as a stale position after a refill with fewer items.
        adapter.itemClickListener = (viewId, position, item) -> {
            if (presenter != null && position < messages.size()) presenter.onMessageClicked(messages.get(position));
        };
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void setPresenter(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public void showLoading() {
        findViewById(R.id.view_messages_loading).setVisibility(VISIBLE);
        // Starting a new load hides any earlier empty or error note.
        findViewById(R.id.view_messages_note).setVisibility(GONE);
    }

    public void hideLoading() {
        findViewById(R.id.view_messages_loading).setVisibility(GONE);
    }

    public void showMessages(List<Messages> received) {
        messages.clear();
        // A null list is treated as empty, so it leads to the empty note below.
        if (received != null) messages.addAll(received);
        adapter.notifyDataSetChanged();
        if (messages.isEmpty()) showNote(getContext().getString(R.string.messages_empty));
    }

    public void showError(String message) {
        // A null error text falls back to the generic error string.
        showNote(message != null ? message : getContext().getString(R.string.error));
    }

    private void showNote(String text) {
        TextView note = findViewById(R.id.view_messages_note);
        note.setText(text);
        note.setVisibility(View.VISIBLE);
    }
}
