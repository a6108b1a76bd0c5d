/*
 * Click handler for a service row. It hands the service at the holder's current position to the
 * adapter listener's onClickServiceItem.
 */
package app.superapp.home.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    public ServiceClickListener(
        final ServicesAdapter adapter1,
        final ServicesAdapter.ServiceViewHolder holder1
    ) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override public final void onClick(final View it) {
        ServicesAdapter adapter1 = adapter;
        ServicesAdapter.ServiceViewHolder holder1 = holder;

        final int DEFAULT_INDEX = ServicesAdapter.ServiceViewHolder.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(holder1, "this$1");
        // A negative position means the holder has no bound item, so nothing is reported.
        // Otherwise the index is used directly in the adapter's services list.
        final int position = holder1.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter1.onClickItem.onClickServiceItem(
            adapter1.services.get(position));
    }

    public final ServicesAdapter adapter;
    public final ServicesAdapter.ServiceViewHolder holder;
}
