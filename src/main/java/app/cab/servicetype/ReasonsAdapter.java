/*
 * Shows rating reasons as checkable rows. A row is checked when its reason's code is in
 * selectedCodes, the caller's own list, so changes made to that list outside show on the next
 * bind; each tap is handled by a RideRatingClickListener built with this adapter, the bound
 * position and the reason.
 */
package app.cab.servicetype;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.galdeto.passenger.R;
import cab.tallano.core.data.model.ride_rating.RideRatingReason;

/** The rating reasons, each checked while its code is among the selected ones. */
public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ReasonViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, RideRatingReason reason);
    }

    private final List<RideRatingReason> reasons;
    /**
     * Kept by reference from the constructor; the adapter itself never changes it.
     */
    private final List<Integer> selectedCodes;
    public OnItemClickListener itemClickListener;

    public ReasonsAdapter(List<RideRatingReason> reasons, List<Integer> selectedCodes) {
        this.reasons = reasons;
        this.selectedCodes = selectedCodes;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a CheckedTextView, or this cast fails.
        return new ReasonViewHolder((CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ride_rating_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        RideRatingReason reason = reasons.get(position);
        holder.text.setText(reason.getMessage());
        holder.text.setChecked(selectedCodes.contains(reason.getCode()));
        // A new listener is made on every bind so it carries this row's current position and
        // reason.
        holder.text.setOnClickListener(new RideRatingClickListener(this, position, reason));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ReasonViewHolder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }
}
