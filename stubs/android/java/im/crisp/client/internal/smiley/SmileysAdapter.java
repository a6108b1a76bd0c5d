/* Our stand-in for the chat SDK's smileys grid adapter (the SDK is not served by Maven Central): a cell
 * per emoticon with its text form; a tap hands the emoticon to the chat's listeners. */
package im.crisp.client.internal.smiley;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.chat.ChatManager;
import im.crisp.client.internal.ui.Emoticon;

import java.util.List;

public final class SmileysAdapter extends RecyclerView.Adapter<SmileysAdapter.Cell> {
    private final List<Emoticon> emoticons;

    public SmileysAdapter(List<Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    @Override
    public int getItemCount() { return emoticons.size(); }

    @NonNull
    @Override
    public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Cell(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Cell holder, int position) {
        Emoticon emoticon = emoticons.get(position);
        holder.text.setText(emoticon.toText());
        holder.text.setOnClickListener(v -> ChatManager.getInstance().notifyEmoticon(emoticon));
    }

    static final class Cell extends RecyclerView.ViewHolder {
        final TextView text;

        Cell(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
