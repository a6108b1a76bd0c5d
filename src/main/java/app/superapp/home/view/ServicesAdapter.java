/*
 * Adapts the full list of service presentations to home service tiles, with no item cap.
 * onBindViewHolder passes each tile its item by position. The holder then fills the icon, the
 * title and an optional top badge. Type 9 services with a tint colour also get a bottom badge.
 * Clicks go through a ServiceClickListener built once per holder with the adapter and the holder.
 */
package app.superapp.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.superapp.badge.BadgeUtils;
import app.syribex.model.Badge;
import app.syribex.model.ServicePresentation;
import app.ui.animation.ViewExtensions;

import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {
    /**
     * Read on each getItemCount and bind call, so the count and the bound items both come from the
     * list currently held.
     */
    public List<ServicePresentation> services;
    public HomeAdapter.HomeAdapterListener onClickItem;

    public ServicesAdapter(List<ServicePresentation> services, HomeAdapter.HomeAdapterListener onClickItem) {
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.services = services;
        this.onClickItem = onClickItem;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is passed in by position, so the holder needs no access to the list.
        holder.bind(services.get(position));
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        View view = ViewExtensions.inflate(context, R.layout.super_app_item_home_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public ImageView iconView;
        public TextView titleView;
        public View bottomBadgeView;
        public TextView badgeTextView;
        public View badgeView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.service_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.service_iv)");
            iconView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.service_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.service_tv)");
            titleView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.badge_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.badge_tv)");
            badgeTextView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.badge_view);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.badge_view)");
            badgeView = findViewById4;
            View findViewById5 = itemView.findViewById(R.id.service_group_bottom_badge);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.\u2026rvice_group_bottom_badge)");
            bottomBadgeView = findViewById5;
            // Set once per holder; the listener receives both the adapter and this holder.
            itemView.setOnClickListener(new ServiceClickListener(ServicesAdapter.this, this));
        }

        public final void bind(ServicePresentation serviceIcon) {
            Intrinsics.checkNotNullParameter(serviceIcon, "serviceIcon");
            // Picasso shows the placeholder until the icon loads. fit() waits until iconView is
            // measured and resizes the image to its bounds.
            Picasso.get()
                    .load(serviceIcon.getIcon())
                    .placeholder(R.drawable.super_app_home_service_placeholder)
                    .fit()
                    .into(iconView);
            titleView.setText(serviceIcon.getTitle());

            // badge
            Badge badge = serviceIcon.getBadge();
            if (badge != null) {
                // The background is built once from the badge colour and used by whichever badge
                // view the type selects.
                Drawable badgeBackground = BadgeUtils.getBadgeBackground(itemView.getContext(), badge.getBackgroundColor());
                // Type 2 uses the untexted badge view, and any other type uses the text badge with
                // its text colour and text. Each branch hides the other view.
                if (badge.getType() == 2) {
                    badgeView.setBackground(badgeBackground);
                    badgeView.setVisibility(View.VISIBLE);
                    badgeTextView.setVisibility(View.GONE);
                } else {
                    badgeTextView.setVisibility(View.VISIBLE);
                    badgeTextView.setBackground(badgeBackground);
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse, which ends this bind at this point.
                    badgeTextView.setTextColor(Color.parseColor(badge.getTextColor()));
                    badgeTextView.setText(badge.getText());
                    badgeView.setVisibility(View.GONE);
                }
            } else {
                // a recycled view may still show the previous item's badge
                badgeView.setVisibility(View.GONE);
                badgeTextView.setVisibility(View.GONE);
            }
            // bottom badge in the tint color, for services of type 9 only
            if ((serviceIcon.getType() == 9) && serviceIcon.getTintColor() != null) {
                // The Integer is unboxed here, and the null check above keeps the unboxing from
                // throwing.
                int viewColor = serviceIcon.getTintColor();
                bottomBadgeView.setVisibility(View.VISIBLE);
                // The tint colour goes through the same background helper as the top badge
                // colours.
                bottomBadgeView.setBackground(BadgeUtils.getBadgeBackground(itemView.getContext(), viewColor));
            } else {
                bottomBadgeView.setVisibility(View.GONE);
            }
        }
    }
}
