/*
 * Shows each string as a check box built in code and keeps the checked positions in a sorted set.
 * After every tap it gives the listener a fresh list of all checked positions. The default
 * position starts checked only when it lies inside the list.
 */
package app.mqtt.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.mqtt.dialog.content.listener.MultipleItemsSelectedListener;

/**
 * One check box per message; every change reports the checked positions.
 */
public class CheckboxListAdapter extends RecyclerView.Adapter<CheckboxListAdapter.ViewHolder> {
    private final Context context;
    private final List<String> items;
    /**
     * A TreeSet keeps the positions ascending, so the listener gets them in list order. Each
     * position is held at most once.
     */
    private final Set<Integer> checked = new TreeSet<>();
    private final MultipleItemsSelectedListener listener;

    /** A default position outside the list checks nothing. */
    public CheckboxListAdapter(Context context, List<String> items, int defaultCheckedItemPosition,
                               MultipleItemsSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        if (defaultCheckedItemPosition >= 0 && defaultCheckedItemPosition < items.size()) {
            checked.add(defaultCheckedItemPosition);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(context);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The old listener is removed before setChecked. Otherwise binding a recycled box would
        // fire the previous row's listener and change the set.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(items.get(position));
        holder.box.setChecked(checked.contains(position));
        holder.box.setOnCheckedChangeListener((button, isChecked) -> {
            // The position is read when the box is tapped, not when it was bound, since rows can
            // move. A holder no longer in the adapter is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            if (isChecked) {
                checked.add(at);
            } else {
                checked.remove(at);
            }
            if (listener != null) {
                // A copy is passed, so the listener's list doesn't change with later taps.
                listener.onItemsSelected(new ArrayList<>(checked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        public ViewHolder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
