/*
 * Binds the second home pager view. The tab layout and pager fields are filled when present, and
 * the logo, profile and wallet views are looked up and wired to the view's click handlers. The
 * three clickable views are kept here so unbind can detach their listeners. Unbind also nulls the
 * two fields and may run only once.
 */
package cab.tallano.superapp.units.home_pager2;

import android.view.View;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.snappuikit_old.ScrollableViewPager;

import com.google.android.material.tabs.TabLayout;

public final class HomePager2View_ViewBinding implements Unbinder {

    private HomePager2View target;

    /**
     * Held only so unbind can remove the listener set on each of these views.
     */
    private View tallanoLogoView;
    private View profileView;
    private View walletView;

    public HomePager2View_ViewBinding(HomePager2View target) {
        this(target, target);
    }

    public HomePager2View_ViewBinding(final HomePager2View target, View source) {
        this.target = target;

        // Optional lookups leave the field null when the layout lacks the id, so these two fields
        // may be null after binding.
        target.homeTabLayout = Utils.findOptionalViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
        target.homeViewPager = Utils.findOptionalViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ScrollableViewPager.class);

        // Required lookup: it throws if the id is missing, and the quoted method name goes into
        // that error message.
        View tallanoLogoIv = Utils.findRequiredView(source, R.id.tallano_logo_iv, "method 'onClickTallanoLogo'");
        tallanoLogoView = tallanoLogoIv;
        // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap
        // reaches onClickTallanoLogo once.
        tallanoLogoIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTallanoLogo();
            }
        });

        View icProfile = Utils.findRequiredView(source, R.id.ic_profile, "method 'onClickProfile'");
        profileView = icProfile;
        icProfile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProfile();
            }
        });

        View icAddWallet = Utils.findRequiredView(source, R.id.ic_add_wallet, "method 'onClickWallet'");
        walletView = icAddWallet;
        icAddWallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWallet();
            }
        });
    }

    @Override
    public void unbind() {
        HomePager2View target = this.target;
        // Throws on a second call; the target is cleared before its fields, so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTabLayout = null;
        target.homeViewPager = null;

        tallanoLogoView.setOnClickListener(null);
        tallanoLogoView = null;

        profileView.setOnClickListener(null);
        profileView = null;

        walletView.setOnClickListener(null);
        walletView = null;
    }
}
