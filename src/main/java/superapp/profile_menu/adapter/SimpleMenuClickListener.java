/*
 * Row click listener that runs the holder's onItemClick callback. It reads the callback at click
 * time, so one set after construction still fires, and a null callback means no action.
 */
package superapp.profile_menu.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimpleMenuClickListener implements View.OnClickListener {

    public final SimpleMenuViewHolder viewHolder;

    public SimpleMenuClickListener(final SimpleMenuViewHolder viewHolder) {
        super();

        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(android.view.View it) {
        final Function0<Unit> onItemClick = viewHolder.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke();
        }
    }
}
