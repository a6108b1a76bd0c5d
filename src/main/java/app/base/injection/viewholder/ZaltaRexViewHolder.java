/*
 * Shows one internet package in a RecyclerView row and reports taps on it. from inflates the row
 * layout and hands the listener to the constructor, which wires the click handler once; bind
 * stores the current package in item and fills the five text views from it, so a tap on a recycled
 * row reports the package last bound rather than one captured when the row was created.
 */
package app.base.injection.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.passenger.fintech.internet.packages.list.adapter.ZaltaRexAdapter;

import cab.snapp.passenger.data.models.internet.ZaltaRex;

/** A package row of the internet package list: volume, duration, descriptions and price; a tap picks it. */
public class ZaltaRexViewHolder extends RecyclerView.ViewHolder {
    public final TextView volumeText;
    public final TextView durationText;
    public final TextView descriptionText;
    public final TextView taxText;
    public final TextView amountText;
    public ZaltaRex item;

    public ZaltaRexViewHolder(View itemView, ZaltaRexAdapter.OnItemClickListener listener) {
        super(itemView);
        volumeText = itemView.findViewById(R.id.tv_volume);
        durationText = itemView.findViewById(R.id.tv_duration);
        descriptionText = itemView.findViewById(R.id.tv_package_description);
        taxText = itemView.findViewById(R.id.tv_tax_description);
        amountText = itemView.findViewById(R.id.tv_amount);
        itemView.setOnClickListener(v -> {
            // A row tapped before its first bind, or while it is being removed or moved
            // (NO_POSITION), sends nothing.
            if (item != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClicked(item, getAdapterPosition());
            }
        });
    }

    public static ZaltaRexViewHolder from(ViewGroup parent, ZaltaRexAdapter.OnItemClickListener listener) {
        return new ZaltaRexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_internet_package_item, parent, false), listener);
    }

    public void bind(ZaltaRex item) {
        this.item = item;
        // Every text comes ready from the package's own getters; the row does no formatting
        // itself.
        volumeText.setText(item.getComputedVolume());
        durationText.setText(item.getDisplayDuration());
        descriptionText.setText(item.getPackageDescription());
        taxText.setText(item.getPaymentDescription());
        amountText.setText(item.getFormattedAmount());
    }
}
