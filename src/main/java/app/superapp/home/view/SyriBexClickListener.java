/*
 * Click handler for a SyriBex row. It reports the tapped item to the adapter's listener, reading
 * the list from the adapter's section on every click.
 */
package app.superapp.home.view;

import android.view.View;

import app.syribex.model.SyriBex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SyriBexClickListener implements View.OnClickListener {
    public SyriBexClickListener(
        final SyriBexAdapter adapter1,
        final SyriBexAdapter.SyriBexViewHolder holder1
    ) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override public final void onClick(final View it) {
        SyriBexAdapter adapter1 = adapter;
        SyriBexAdapter.SyriBexViewHolder holder1 = holder;

        final int DEFAULT_TYPE = SyriBexAdapter.SyriBexViewHolder.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(holder1, "this$1");
        // The section can return a null list, in which case the click does nothing.
        List<SyriBex> items = adapter1.section.getItems();
        if (items != null) {
            int position = holder1.getAdapterPosition();
            // Besides NO_POSITION, positions at or past the end of the freshly fetched list are
            // rejected, so a stale holder cannot index outside it. Null elements are skipped as
            // well.
            if (position < 0 || position >= items.size()) {
                return;
            }
            SyriBex syriBex = items.get(position);
            if (syriBex != null) {
                adapter1.listener.onClickSyriBexItem(syriBex);
            }
        }
    }

    public final SyriBexAdapter adapter;
    public final SyriBexAdapter.SyriBexViewHolder holder;
}
