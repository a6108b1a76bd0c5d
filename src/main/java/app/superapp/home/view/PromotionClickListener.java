/*
 * Click handler for one promotion row. On each tap it reads the holder's current position, ignores
 * unbound holders, and passes the matching item from the adapter's list to onClickPromotionItem.
 */
package app.superapp.home.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionClickListener implements View.OnClickListener {
    public PromotionClickListener(
        final PromotionAdapter adapter1,
        final PromotionAdapter.PromotionItemViewHolder holder1
    ) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override public final void onClick(final View it) {
        PromotionAdapter adapter1 = adapter;
        PromotionAdapter.PromotionItemViewHolder holder1 = holder;

        final int DEFAULT_INDEX =
            PromotionAdapter.PromotionItemViewHolder.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(holder1, "this$1");
        // Read at click time rather than stored, so the item stays correct after the list moves. A
        // negative value is RecyclerView.NO_POSITION.
        final int position = holder1.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter1.onClickItem.onClickPromotionItem(
            adapter1.items.get(position));
    }

    public final PromotionAdapter adapter;
    public final PromotionAdapter.PromotionItemViewHolder holder;
}
