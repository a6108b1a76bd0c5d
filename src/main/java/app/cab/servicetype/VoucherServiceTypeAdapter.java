/*
 * Shows a list of plain strings, one per row, each inflated from the voucher service-type layout
 * and written into its single title view. The list is read for every count and bind, so it must
 * not be null.
 */
package app.cab.servicetype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;

import java.util.List;

public class VoucherServiceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> items;

    public VoucherServiceTypeAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServiceTypeViewHolder) holder).titleView.setText(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_voucher_platform_service_type, parent, false);
        return new ServiceTypeViewHolder(view);
    }

    public class ServiceTypeViewHolder extends RecyclerView.ViewHolder {

        public ServiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks the title view up once; onBindViewHolder only sets its text.
            titleView = itemView.findViewById(R.id.item_reward_service_type);
        }

        public AppCompatTextView titleView;
    }
}
