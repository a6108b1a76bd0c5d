/*
 * Binds the profile screen: toolbar, avatar, detail and edit cells, rating text, badges list,
 * accessibility switches, logout cell, and the constraint groups and loading placeholders of its
 * badges, rating and accessibility sections. inflate inflates view_profile detached and attaches
 * it when attachToParent is true; the constructor then resolves every field once by id. Three
 * Shimmer holders wrap separate ShimmerFrameLayout views, so each section's placeholder is reached
 * the same way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.galdeto.passenger.R;
import cab.snapp.snappuikit.cell.SwitchCell;
import profileunit.ProfileDetailCell;

/** View binding of layout/view_profile. */
public final class ProfileBinding implements ViewBinding {
    /** A loading placeholder of the profile. */
    public static final class Shimmer {
        /**
         * The only member, so callers reach the placeholder's shimmer controls through this field.
         */
        public final ShimmerFrameLayout loadingShimmer;

        /**
         * Package-private: only code in this package builds holders, here from views found by id.
         */
        Shimmer(ShimmerFrameLayout loadingShimmer) {
            this.loadingShimmer = loadingShimmer;
        }
    }

    private final View rootView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final ImageView circleImageView;
    public final ProfileDetailCell viewProfileDetailCell;
    public final View veiwProfileEditProfileCell;
    public final View profileEditProfileCellDivider;
    public final TextView userRateTxt;
    public final RecyclerView badgesRc;
    public final View retryBadgesBtn;
    public final View accessibilityTitle;
    public final View accessibilityDescription;
    public final SwitchCell eyeDisabilitySwitchCell;
    public final View eyeDisabilitySwitchCellDivider;
    public final SwitchCell earDisabilitySwitchCell;
    public final View earDisabilitySwitchCellDivider;
    public final SwitchCell movementDisabilitySwitchCell;
    public final View movementDisabilitySwitchCellDivider;
    public final View logoutTextCell;
    /**
     * Each Group sets the visibility of all views it references at once; by their ids, the badges
     * section has one group each for content, retry and loading.
     */
    public final Group badgesGroup;
    public final Group badgesRetryGroup;
    public final Group badgesLoadingGroup;
    public final Group accessibilityGroup;
    public final Group accessibilityShimmerGroup;
    /**
     * Three holders of the same type, each wrapping its own ShimmerFrameLayout: badges, user rate
     * and accessibility.
     */
    public final Shimmer badgesShimmer;
    public final Shimmer userRateShimmer;
    public final Shimmer accessibilityShimmer;

    private ProfileBinding(View rootView) {
        this.rootView = rootView;
        // Every field below is resolved from rootView once; after construction the binding never
        // looks anything up again.
        toolbar = rootView.findViewById(R.id.profile_toolbar);
        circleImageView = rootView.findViewById(R.id.profile_circle_image_view);
        viewProfileDetailCell = rootView.findViewById(R.id.view_profile_detail_cell);
        veiwProfileEditProfileCell = rootView.findViewById(R.id.view_profile_edit_profile_cell);
        profileEditProfileCellDivider = rootView.findViewById(R.id.profile_edit_profile_cell_divider);
        userRateTxt = rootView.findViewById(R.id.profile_user_rate_txt);
        badgesRc = rootView.findViewById(R.id.profile_badges_rc);
        retryBadgesBtn = rootView.findViewById(R.id.profile_retry_badges_btn);
        accessibilityTitle = rootView.findViewById(R.id.profile_accessibility_title);
        accessibilityDescription = rootView.findViewById(R.id.profile_accessibility_description);
        eyeDisabilitySwitchCell = rootView.findViewById(R.id.profile_eye_disability_switch_cell);
        eyeDisabilitySwitchCellDivider = rootView.findViewById(R.id.profile_eye_disability_switch_cell_divider);
        earDisabilitySwitchCell = rootView.findViewById(R.id.profile_ear_disability_switch_cell);
        earDisabilitySwitchCellDivider = rootView.findViewById(R.id.profile_ear_disability_switch_cell_divider);
        movementDisabilitySwitchCell = rootView.findViewById(R.id.profile_movement_disability_switch_cell);
        movementDisabilitySwitchCellDivider = rootView.findViewById(R.id.profile_movement_disability_switch_cell_divider);
        logoutTextCell = rootView.findViewById(R.id.profile_logout_text_cell);
        badgesGroup = rootView.findViewById(R.id.profile_badges_group);
        badgesRetryGroup = rootView.findViewById(R.id.profile_badges_retry_group);
        badgesLoadingGroup = rootView.findViewById(R.id.profile_badges_loading_group);
        accessibilityGroup = rootView.findViewById(R.id.profile_accessibility_group);
        accessibilityShimmerGroup = rootView.findViewById(R.id.profile_accessibility_shimmer_group);
        // findViewById's generic return type is inferred as ShimmerFrameLayout here, so a view of
        // another type under this id throws ClassCastException at this assignment.
        badgesShimmer = new Shimmer(rootView.findViewById(R.id.profile_badges_shimmer));
        userRateShimmer = new Shimmer(rootView.findViewById(R.id.profile_user_rate_shimmer));
        accessibilityShimmer = new Shimmer(rootView.findViewById(R.id.profile_accessibility_shimmer));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly; with
     * false, parent may be null and only supplies layout params.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfileBinding(root);
    }
}
