/*
 * Shows past rides in a RecyclerView, one row per RideHistoryInfo, and reports row taps as an Rx
 * stream. onCreateViewHolder inflates the row layout into a RideHistoryViewHolder.
 * onBindViewHolder fills that holder's three text views from the item at the bound position and
 * sets a click listener that pushes the item into itemClicksSubject. getItemClicks exposes that
 * subject to subscribers. The list given to the constructor is kept by reference and read on every
 * bind and count.
 */
package app.cab.servicetype;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.ui.animation.ViewExtensions;

import cab.snapp.passenger.data.models.RideHistoryInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class RideHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A PublishSubject passes on only the clicks that happen after a subscriber attaches, so taps
     * made before getItemClicks is subscribed are lost.
     */
    public final PublishSubject<RideHistoryInfo> itemClicksSubject = PublishSubject.create();
    public ArrayList<RideHistoryInfo> items;

    public static class RideHistoryViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView originAddressView;
        public AppCompatTextView destinationAddressView;

        public RideHistoryViewHolder(View itemView) {
            super(itemView);
            originAddressView = itemView.findViewById(R.id.item_ticket_ride_selection_origin_address);
            destinationAddressView = itemView.findViewById(R.id.item_ticket_ride_selection_destination_address);
            titleView = itemView.findViewById(R.id.item_ticket_ride_selection_title);
            AppCompatImageView arrowView = itemView.findViewById(R.id.item_ticket_ride_selection_arrow_iv);
        }
    }


    /**
     * The list is stored as given, not copied, so later changes to it show up in getItemCount and
     * binding only after the adapter is notified.
     */
    public RideHistoryAdapter(ArrayList<RideHistoryInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_ticket_ride_selection, parent, false);
        return new RideHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderAbs, int position) {
        RideHistoryInfo rideHistoryInfo = items.get(position);
        // The lambda captures the item bound now and emits the object itself rather than its
        // position; rebinding the holder replaces the listener with one for the new item.
        holderAbs.itemView.setOnClickListener(v -> itemClicksSubject.onNext(rideHistoryInfo));
        RideHistoryViewHolder holder = (RideHistoryViewHolder) holderAbs;
        // A null field skips setText, so on a recycled holder the view keeps whatever text it
        // already held.
        if (rideHistoryInfo.getOriginFormattedAddress() != null) {
            holder.originAddressView.setText(rideHistoryInfo.getOriginFormattedAddress());
        }
        if (rideHistoryInfo.getDestinationFormattedAddress() != null) {
            holder.destinationAddressView.setText(rideHistoryInfo.getDestinationFormattedAddress());
        }
        if (rideHistoryInfo.getTitle() != null) {
            holder.titleView.setText(rideHistoryInfo.getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so positions stay valid only while the list matches
        // what the RecyclerView was last told.
        return items.size();
    }

    public ArrayList<RideHistoryInfo> getItems() {
        return items;
    }

    public Observable<RideHistoryInfo> getItemClicks() {
        return itemClicksSubject;
    }
}
