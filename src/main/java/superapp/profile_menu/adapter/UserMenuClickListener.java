/*
 * Row click listener for the user row that invokes the holder's onItemClick when tapped; while
 * that callback is null, a tap does nothing.
 */
package superapp.profile_menu.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserMenuClickListener implements View.OnClickListener {

    public final UserMenuViewHolder viewHolder;

    public UserMenuClickListener(final UserMenuViewHolder viewHolder) {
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
