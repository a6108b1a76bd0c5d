/*
 * View holder for a plain menu row. It finds its title, icon, badge and divider views once and
 * installs a click listener that defers to the settable onItemClick. Each bind fills the views
 * from the item's menu type and badge. The adapter sets onItemClick right after it creates the
 * holder.
 */
package superapp.profile_menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.menu.item.ProfileMenuType;
import app.menu.item.SimpleProfileMenu;

import cab.tallano.passenger.data.models.Badge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    @NotNull public final TextView titleView;
    @NotNull public final ImageView iconView;
    @NotNull public final TextView badgeView;
    @NotNull public final View dividerView;
    @Nullable public Function0<Unit> onItemClick;

    public SimpleMenuViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        titleView = itemView.findViewById(R.id.profile_menu_row_title_tv);
        iconView = itemView.findViewById(R.id.profile_menu_row_icon_iv);
        badgeView = itemView.findViewById(R.id.profile_menu_row_badge_tv);
        dividerView = itemView.findViewById(R.id.divider_view);

        itemView.setOnClickListener(new SimpleMenuClickListener(this));
    }

    public final void bind(@NotNull SimpleProfileMenu simpleProfileMenu) {
        Intrinsics.checkNotNullParameter(simpleProfileMenu, "simpleProfileMenu");

        final ProfileMenuType menuType = simpleProfileMenu.getMenuType();
        // Both branches set the divider because holders are recycled; the ABOUT row hides it and
        // every other type shows it.
        if (menuType == ProfileMenuType.ABOUT) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // Title and icon come from the enum's resource ids, so a row shows whatever its menu type
        // defines.
        titleView.setText(menuType.getTitleRes());

        iconView.setImageResource(menuType.getIconRes());

        Badge badge = simpleProfileMenu.getBadge();
        // The badge is shown only when the badge exists and its text is non-null. Otherwise it
        // is hidden.
        badgeView.setVisibility(View.GONE);
        if (badge != null) {
            final String badgeText = badge.getText();
            if (badgeText != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(badgeText);
            }
        }
    }

    @Nullable
    public final Function0<Unit> getOnItemClick() {
        return onItemClick;
    }

    /**
     * Called by the adapter in onCreateViewHolder; the lambda given there does the position
     * lookup.
     */
    public final void setOnItemClick(@Nullable Function0<Unit> function) {
        onItemClick = function;
    }
}
