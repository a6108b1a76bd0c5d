/*
 * Lists mobile numbers in a RecyclerView. Numbers are wrapped in MobileNumberItem rows and
 * appended to a list supplied by the caller. Each row gets a click listener built at bind time
 * from the adapter, the row position and the item. The clicks subject is exposed to subscribers as
 * a read-only Observable.
 */
package app.cab.servicetype;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.ui.animation.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

public class MobileNumberAdapter extends RecyclerView.Adapter<MobileNumberAdapter.MobileNumberViewHolder> {

    public static class MobileNumberViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView numberView;

        public MobileNumberViewHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.tv_mobile_number);
        }
    }

    public static class MobileNumberItem {

        public String mobileNumber;

        public static MobileNumberItem createItem(String mobileNumber) {
            MobileNumberItem mobileNumberItem = new MobileNumberItem();
            mobileNumberItem.mobileNumber = mobileNumber;
            return mobileNumberItem;
        }

        public String getMobileNumber() {
            return this.mobileNumber;
        }
    }

    /**
     * Stored by reference, so the caller and the adapter share and change the same list.
     */
    public final ArrayList<MobileNumberItem> items;
    public boolean enabled = false;

    public MobileNumberAdapter(ArrayList<MobileNumberItem> items, boolean enabled) {

        this.items = items;
        this.enabled = enabled;
    }

    /**
     * A PublishSubject delivers only emissions made after subscription, so clicks before a
     * subscriber exists are lost.
     */
    public final io.reactivex.subjects.PublishSubject<MobileNumberItem> itemClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * Appends to the existing rows and then redraws the whole list.
     */
    public void addItems(List<String> contactItems) {
        for (String contactItem : contactItems) {
            items.add(MobileNumberItem.createItem(contactItem));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MobileNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_mobile_number, parent, false);
        return new MobileNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobileNumberViewHolder holder, int position) {
        // Fetched before the context check, so a bad position fails even when binding is then
        // skipped.
        MobileNumberItem item = items.get(position);

        if (holder.itemView.getContext() == null) {
            return;
        }

        // Position and item are captured at bind time, before the null check, so rows without a
        // number are still clickable.
        holder.itemView.setOnClickListener(new MobileNumberClickListener(this, position, item));

        String mobileNumber = item.getMobileNumber();
        if (mobileNumber == null) {
            // A null number clears the text, so a recycled row shows nothing instead of an old
            // number.
            holder.numberView.setText(null);
            return;
        }

        holder.numberView.setText(mobileNumber);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public ArrayList<MobileNumberItem> getItems() {
        return items;
    }

    /**
     * Typed as Observable, so callers can subscribe but cannot emit into the subject.
     */
    public io.reactivex.Observable<MobileNumberItem> getItemClicks() {
        return this.itemClicks;
    }
}
