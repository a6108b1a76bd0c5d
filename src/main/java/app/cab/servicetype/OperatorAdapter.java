/*
 * Lists operators as rows and tracks one chosen operator. The choice is matched by operator name
 * rather than by identity, so a new list from setItems keeps the same operator marked;
 * selectOperator and setItems both redraw every row. A tap marks the row's operator first and then
 * calls the listener with its position.
 */
package app.cab.servicetype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data.models.charge.DorraToOperator;

import java.util.List;

/**
 * The operators of the internet package screen, one row each; the chosen one is marked, and a tap
 * chooses a row and tells the listener.
 */
public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder> {

    public interface OnOperatorSelectedListener {
        void onOperatorSelected(int position, DorraToOperator operator);
    }

    public List<DorraToOperator> items;
    /**
     * Compared by name in onBindViewHolder; while null no row is marked.
     */
    public DorraToOperator selectedOperator;
    public OnOperatorSelectedListener onOperatorSelectedListener;

    public OperatorAdapter(List<DorraToOperator> items) {
        this.items = items;
    }

    public void setOnOperatorSelectedListener(OnOperatorSelectedListener listener) {
        this.onOperatorSelectedListener = listener;
    }

    public void setItems(List<DorraToOperator> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void selectOperator(DorraToOperator operator) {
        this.selectedOperator = operator;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OperatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internet_package_operator, parent, false));
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        DorraToOperator operator = items.get(position);
        holder.name.setText(operator.getName());
        // A row whose operator has no name is never marked, even when the chosen operator has none
        // either.
        holder.itemView.setSelected(selectedOperator != null && operator.getName() != null && operator.getName().equals(selectedOperator.getName()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time from the holder rather than the bind-time position,
            // since rows may move after binding; a row being removed reports NO_POSITION and is
            // ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            selectOperator(items.get(at));
            if (onOperatorSelectedListener != null) {
                onOperatorSelectedListener.onOperatorSelected(at, items.get(at));
            }
        });
    }

    public static class OperatorViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.operator_name_tv);
        }
    }
}
