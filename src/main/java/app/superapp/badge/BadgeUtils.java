package app.superapp.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.content.ContextCompat;

/**
 * Badges are added as an extra child view of a bottom navigation item, not as a menu badge.
 */
public class BadgeUtils {

    /**
     * Removes a badge from BottomBar navigation
     *
     * @param bottomNavigationView the {@link BottomNavigationView} which contains the menu item which needs the badge
     * @param menuItemId id of the menu item which needs the badge
     */
    public static void removeBadge(BottomNavigationView bottomNavigationView, int menuItemId) {
        // menuItemId must belong to this navigation view; otherwise itemView is null.
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(menuItemId);
        // checking if there was a badge or not
        if (itemView.getChildCount() == 3) {
            // Only index 2 is treated as a badge. This relies on the item having exactly two
            // children before showBadge adds one.
            itemView.removeViewAt(2); // removing the related view in case we have an existing badge
        }
    }

    /**
     * Shows a badge type on BottomBar navigation
     *
     * @param context              Context of the view which calls this method
     * @param bottomNavigationView the {@link BottomNavigationView} which contains the menu item which needs the badge
     * @param menuItemId           id of the menu item which needs the badge
     * @param badge                text of the badge, or null for a plain indicator badge
     */
    public static void showBadge(Context context, @NonNull BottomNavigationView bottomNavigationView, int menuItemId, String badge) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(menuItemId);
        // The old badge is removed first, so repeated calls replace the badge instead of stacking
        // them.
        removeBadge(bottomNavigationView, menuItemId);
        // A null badge gets the indicator size, and any text gets the larger text-badge size.
        int badgeHeight = (int) context.getResources().getDimension(R.dimen.super_app_bottom_nav_bar_indicator_badge_size);
        if (badge != null)
            badgeHeight = (int) context.getResources().getDimension(R.dimen.super_app_bottom_nav_bar_text_badge_size);
        int marginBottom = (int) context.getResources().getDimension(R.dimen.margin_medium);
        int marginHorizontal = (int) context.getResources().getDimension(R.dimen.margin_medium_low);

        // Without text the view stays empty, so its size comes only from its height and minimum
        // width.
        final AppCompatTextView badgeView = new AppCompatTextView(context);
        if (badge != null) {
            int padding = (int) context.getResources().getDimension(R.dimen.super_app_bottom_nav_bar_badge_padding);
            badgeView.setPadding(padding, 0, padding, 0);
            badgeView.setGravity(Gravity.CENTER);
            badgeView.setTextAppearance(context, R.style.TextView_Bold_LocaleNumerals_Tiny);
            badgeView.setTextColor(Color.WHITE);
            badgeView.setText(badge);
        }

        badgeView.setBackground(getBadgeBackground(context,
                ContextCompat.getColor(context, R.color.super_app_badge_color)));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                badgeHeight);
        // With centre gravity in a FrameLayout, the bottom margin moves the badge up from the
        // centre of the item.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMarginStart(marginHorizontal);
        layoutParams.setMargins(0, 0, 0, marginBottom);

        badgeView.setLayoutParams(layoutParams);
        // The minimum width equals the height, so the badge is never narrower than it is tall,
        // even with no text.
        badgeView.setMinWidth(badgeHeight);

        // The badge is appended last so that it becomes the child at index 2, which removeBadge
        // expects.
        itemView.addView(badgeView);
    }

    /**
     * Shows a badge type on BottomBar navigation
     *
     * @param context to access resources
     */
    public static void showBadge(Context context, @NonNull BottomNavigationView bottomNavigationView, int menuItemId) {
        showBadge(context, bottomNavigationView, menuItemId, null);
    }

    public static Drawable getBadgeBackground(@NonNull Context context, String backgroundCode) {
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for strings it cannot parse.
        return getBadgeBackground(context, Color.parseColor(backgroundCode));
    }

    public static Drawable getBadgeBackground(@NonNull Context context, int color) {
        return getBadgeBackground(color, context.getResources().getDimension(R.dimen.super_app_bottom_bar_badge_corner_radius),
                (int) context.getResources().getDimension(R.dimen.super_app_bottom_bar_badge_stroke_width));
    }

    public static Drawable getBadgeBackground(@NonNull Context context, @NonNull String backgroundCode, float cornerRadius) {
        int strokeWidth = (int) context.getResources().getDimension(R.dimen.super_app_bottom_bar_badge_stroke_width);
        return getBadgeBackground(Color.parseColor(backgroundCode), cornerRadius, strokeWidth);
    }

    public static Drawable getBadgeBackground(@NonNull String backgroundCode, float cornerRadius, int strokeWidth) {
        return getBadgeBackground(Color.parseColor(backgroundCode), cornerRadius, strokeWidth);
    }

    /**
     * All overloads end here: a rounded rectangle filled with color and bordered in white.
     */
    public static Drawable getBadgeBackground(int color, float cornerRadius, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        shape.setCornerRadius(cornerRadius);
        shape.setColor(color);
        shape.setStroke(strokeWidth, Color.WHITE);

        return shape;
    }
}
