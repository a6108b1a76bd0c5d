/*
 * Sets the width of one favorites list item from the list's measured width and the item's measured
 * width and x position, so it gives sensible results only once layout has run. It starts from the
 * standard button height as the width. It stretches the item to the far edge of the list when the
 * item is the last fully visible one, or the last partly visible one with enough of it showing,
 * and finally takes off a medium margin.
 */
package app.cab.servicetype;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.util.CommonUtils;

public final class ItemWidthAdjuster implements Runnable {
    public final FavoritesView owner;
    public final FavoritesView.ItemViewHolder holder;
    public final RecyclerView.LayoutParams params;

    public ItemWidthAdjuster(FavoritesView owner, FavoritesView.ItemViewHolder holder, RecyclerView.LayoutParams params) {
        this.owner = owner;
        this.holder = holder;
        this.params = params;
    }

    @Override
    public final void run() {
        FavoritesView owner = this.owner;
        FavoritesView.ItemViewHolder holder = this.holder;
        ViewGroup.MarginLayoutParams params = this.params;
        if (owner.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // The base width is the standard button height; startRemoveAnimation keeps it for the
            // visibility test below.
            int startRemoveAnimation = params.width = (int) CommonUtils.getDimensionFromView(holder.view, R.dimen.button_height_standard);
            LinearLayoutManager layoutManager = (LinearLayoutManager) owner.recyclerView.getLayoutManager();
            // Let the last item fill the rest of the list's width
            if (layoutManager.findLastCompletelyVisibleItemPosition() == holder.getAdapterPosition()) {
                if (owner.recyclerView.getLayoutDirection() == 1) {
                    // Right-to-left: the item's right edge is x plus its width, so using that as
                    // the width stretches it to the list's left edge; at x 200 with width 300 it
                    // becomes 500.
                    params.width = holder.view.getMeasuredWidth() + (int) holder.view.getX();
                } else {
                    // Left-to-right: the sum reduces to list width minus x, so the item reaches
                    // the right edge; with a 1080 px list and x of 700 the width becomes 380
                    // before the margin is taken off.
                    params.width = owner.recyclerView.getMeasuredWidth() + holder.view.getMeasuredWidth() - (holder.view.getMeasuredWidth() + (int) holder.view.getX());
                }
            } else if (layoutManager.findLastVisibleItemPosition() == holder.getAdapterPosition()) {
                // A partly visible last item is stretched only when its width minus the size of x
                // exceeds the base width; otherwise it keeps the base width.
                if (Math.abs(holder.view.getWidth() - Math.abs(holder.view.getX())) > startRemoveAnimation) {
                    if (owner.recyclerView.getLayoutDirection() == 1) {
                        params.width = holder.view.getMeasuredWidth() + (int) holder.view.getX();
                    } else {
                        params.width = owner.recyclerView.getMeasuredWidth() + holder.view.getMeasuredWidth() - (holder.view.getMeasuredWidth() + (int) holder.view.getX());
                    }

                }
            }
        }

        // The margin is taken off whichever width was chosen above.
        params.width -= (int) CommonUtils.getDimensionFromView(holder.view, R.dimen.margin_medium);
        holder.view.setLayoutParams(params);
    }
}
