/*
 * Shows a services section as an optional title above a four-column grid. Each bind() gives the
 * grid a new ServicesAdapter built from the item's entries and the shared listener.
 */
package app.ride.state.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.syribex.model.ServicesItem;
import app.superapp.home.view.HomeAdapter;
import app.superapp.home.view.ServicesAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesViewHolder extends RecyclerView.ViewHolder {


    public RecyclerView servicesRecyclerView;
    public TextView servicesTitleTextView;
    public final HomeAdapter.HomeAdapterListener listener;

    public ServicesViewHolder(View itemView, HomeAdapter.HomeAdapterListener onClickItem) {
        super(itemView);
        listener = onClickItem;
        servicesRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_services);
        servicesTitleTextView = (TextView) itemView.findViewById(R.id.services_title);
        // Four columns are fixed when the holder is created, and each bind reuses the same layout
        // manager.
        servicesRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        // Removing the item animator turns off add, remove and change animations in the grid.
        servicesRecyclerView.setItemAnimator(null);
    }

    public final void bind(ServicesItem servicesItem) {
        Intrinsics.checkNotNullParameter(servicesItem, "servicesItem");
        // A null title hides the header view, and any non-null title, even an empty one, is shown.
        if (servicesItem.getTitle() != null) {
            servicesTitleTextView.setVisibility(View.VISIBLE);
            servicesTitleTextView.setText(servicesItem.getTitle());
        } else {
            servicesTitleTextView.setVisibility(View.GONE);
        }

        // A new adapter replaces the old one on every bind, so a recycled holder never shows the
        // previous item's services.
        servicesRecyclerView.setAdapter(new ServicesAdapter(servicesItem.getItems(), listener));
    }
}
