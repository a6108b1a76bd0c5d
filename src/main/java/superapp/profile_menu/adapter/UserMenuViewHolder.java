/*
 * View holder for the user row: it shows the full name, the phone number and an optional badge,
 * plus a loading indicator while no name is present. Its views are looked up once in the
 * constructor. Clicks go through UserMenuClickListener to the settable onItemClick.
 */
package superapp.profile_menu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.menu.item.UserProfileMenu;

import cab.tallano.passenger.data.models.Badge;
import cab.tallano.snappuikit_old.TallanoLoading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    @NotNull public final TextView titleView;
    @NotNull public final TextView detailTitleView;
    @NotNull public final TextView badgeView;
    @NotNull public final TallanoLoading loadingView;
    @Nullable public Function0<Unit> onItemClick;

    public UserMenuViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        titleView = itemView.findViewById(R.id.profile_menu_row_title_tv);
        detailTitleView = itemView.findViewById(R.id.profile_menu_row_detail_title_tv);
        badgeView = itemView.findViewById(R.id.profile_menu_row_badge_tv);
        loadingView = itemView.findViewById(R.id.profile_menu_row_loading);

        itemView.setOnClickListener(new UserMenuClickListener(this));
    }

    public final void bind(@NotNull UserProfileMenu userProfileMenu) {
        Intrinsics.checkNotNullParameter(userProfileMenu, "userProfileMenu");

        String fullName = userProfileMenu.getFullName();
        // A null, empty or whitespace-only name counts as missing; then only the loading indicator
        // is made visible, and the title keeps whatever state it had.
        if (fullName != null && !StringsKt.isBlank(fullName)) {
            titleView.setText(userProfileMenu.getFullName());
            titleView.setVisibility(View.VISIBLE);
            // Hides the loading indicator that an earlier bind without a name may have shown.
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }

        // The phone number is set on every bind, whether or not a name is present.
        detailTitleView.setText(userProfileMenu.getCellPhone());

        // Reset before the check because the holder may still show a badge from its previous item;
        // the badge appears only when its text is non-null.
        badgeView.setVisibility(View.GONE);
        Badge badge = userProfileMenu.getBadge();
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

    public final void setOnItemClick(@Nullable Function0<Unit> function) {
        onItemClick = function;
    }

}
