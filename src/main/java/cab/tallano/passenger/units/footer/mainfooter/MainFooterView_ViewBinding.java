/*
 * Binds the views of a MainFooterView to its fields by resource id and installs click listeners
 * that forward clicks to the view's presenter. The constructor looks up every view inside source,
 * failing with the given description when a required id is missing or has the wrong type. It keeps
 * each clicked view in its own field so that unbind() can later null the target's fields and
 * detach the listeners. unbind() may run only once per binding.
 */
package cab.tallano.passenger.units.footer.mainfooter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.footer.mainfooter.presenter.MainFooterPresenter;

import cab.tallano.snappuikit_old.AreaGatewayNumberPicker;

public class MainFooterView_ViewBinding implements Unbinder {
    private MainFooterView target;

    /**
     * Each click view is kept separately because some clicked views (my-location, destination
     * submit, favorite) are never stored on target, yet their listeners must still be removed in
     * unbind().
     */
    private View step1FrequentPointItem1ClickView;
    private View step1FrequentPointItem2ClickView;
    private View myLocationBtnClickView;
    private View step1OriginSubmitBtnClickView;
    private View submitDestinationBtnClickView;
    private View step2FrequentPointItem1ClickView;
    private View step2FavoriteBtnClickView;
    private View step2FrequentPointItem2ClickView;

    public MainFooterView_ViewBinding(MainFooterView target) {
        // With a single argument, the footer view is also the root that ids are searched in.
        this(target, target);
    }

    public MainFooterView_ViewBinding(final MainFooterView target, View source) {
        this.target = target;

        // step1FrequentPointContainer, step2FrequentPointContainer, step1OriginInput,
        // step1OriginLayout, step2OriginLayout and step2AddressesContainer are the views that
        // MainFooterMotionLayout hit-tests through its parent, so their bindings feed its touch
        // filtering.
        target.step2FrequentPointContainer = Utils.findRequiredView(source, R.id.view_main_footer_step2_frequent_point_container, "field 'step2FrequentPointContainer'");
        target.step1FrequentPointContainer = Utils.findRequiredView(source, R.id.view_main_footer_step1_frequent_point_container, "field 'step1FrequentPointContainer'");
        View view;
        // The description names both the field and the click method, so a lookup failure reports
        // everything that depended on this id.
        view = Utils.findRequiredView(source, R.id.view_main_footer_step1_frequent_point_item1, "field 'step1FrequentPointItem1' and method 'onStep1FrequentPointItem1Clicked'");
        target.step1FrequentPointItem1 = Utils.castView(view, R.id.view_main_footer_step1_frequent_point_item1, "field 'step1FrequentPointItem1'", AppCompatTextView.class);
        step1FrequentPointItem1ClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The presenter is read when the click happens, not at bind time. A presenter set
                // after binding is therefore still reached, and a click with no presenter yet is
                // ignored.
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onStep1FrequentPointItem1Clicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.view_main_footer_step1_frequent_point_item2, "field 'step1FrequentPointItem2' and method 'onStep1FrequentPointItem2Clicked'");
        target.step1FrequentPointItem2 = Utils.castView(view, R.id.view_main_footer_step1_frequent_point_item2, "field 'step1FrequentPointItem2'", AppCompatTextView.class);
        step1FrequentPointItem2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onStep1FrequentPointItem2Clicked();
                }
            }
        });
        target.copyRight = Utils.findRequiredView(source, R.id.view_main_mapbox_copyright_tv, "field 'copyRight'");
        view = Utils.findRequiredView(source, R.id.view_main_footer_my_location_btn, "field 'myLocationBtn' and method 'onMyLocationClicked'");
        // The cast result is discarded: it only checks that the view is an AppCompatImageButton,
        // because the button is used solely for its click listener.
        Utils.castView(view, R.id.view_main_footer_my_location_btn, "field 'myLocationBtn'", AppCompatImageButton.class);
        myLocationBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onMyLocationClicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.view_main_footer_step1_origin_submit_btn, "field 'step1OriginSubmitBtn' and method 'onSubmitOriginClick'");
        target.step1OriginSubmitBtn = Utils.castView(view, R.id.view_main_footer_step1_origin_submit_btn, "field 'step1OriginSubmitBtn'", AppCompatButton.class);
        step1OriginSubmitBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onSubmitOriginClicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.view_main_footer_step2_destination_submit_btn, "field 'submitDestinationBtn' and method 'onSubmitDestinationClick'");
        // As with the my-location button, the cast only checks the type; the view is kept just for
        // listener removal.
        Utils.castView(view, R.id.view_main_footer_step2_destination_submit_btn, "field 'submitDestinationBtn'", AppCompatButton.class);
        submitDestinationBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onSubmitDestinationClicked();
                }
            }
        });
        target.step2AddressesContainer = Utils.findRequiredView(source, R.id.view_main_footer_step2_addresses_container, "field 'step2AddressesContainer'");
        target.step2SubmitContainer = Utils.findRequiredView(source, R.id.view_main_footer_step2_submit_container, "field 'step2SubmitContainer'");
        view = Utils.findRequiredView(source, R.id.view_main_footer_step2_frequent_point_item1, "field 'step2FrequentPointItem1' and method 'onStep2FrequentPointItem1Clicked'");
        target.step2FrequentPointItem1 = Utils.castView(view, R.id.view_main_footer_step2_frequent_point_item1, "field 'step2FrequentPointItem1'", AppCompatTextView.class);
        step2FrequentPointItem1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onStep2FrequentPointItem1Clicked();
                }
            }
        });
        // findRequiredViewAsType combines the lookup with the cast check, for views that need no
        // listener.
        target.step2DestinationSubmitLayout = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_destination_submit_layout, "field 'step2DestinationSubmitLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_main_footer_step2_favorite_btn, "field 'step2FavoriteBtn' and method 'onFavoriteClick'");
        // The favorite button also goes unstored on target; its click is forwarded to
        // presenter.handleFavorite().
        Utils.castView(view, R.id.view_main_footer_step2_favorite_btn, "field 'step2FavoriteBtn'", AppCompatImageButton.class);
        step2FavoriteBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.handleFavorite();
                }
            }
        });
        target.step2FavoriteBarContainer = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_favorite_bar_container, "field 'step2FavoriteBarContainer'", LinearLayout.class);
        target.step1OriginLayout = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step1_origin_input, "field 'step1OriginLayout'", LinearLayout.class);
        target.step1OriginInput = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step1_origin_button, "field 'step1OriginInput'", AppCompatButton.class);
        target.step2OriginLayout = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_origin_layout, "field 'step2OriginLayout'", LinearLayout.class);
        target.step2OriginDivider = Utils.findRequiredView(source, R.id.view_main_footer_step2_origin_divider, "field 'step2OriginDivider'");
        target.step2SearchDivider = Utils.findRequiredView(source, R.id.view_main_footer_step2_search_divider, "field 'step2SearchDivider'");
        target.step1SearchDivider = Utils.findRequiredView(source, R.id.view_main_footer_step1_search_divider, "field 'step1SearchDivider'");
        target.step2DestinationInput = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_destination_input, "field 'step2DestinationInput'", AppCompatButton.class);
        target.step2OriginLabel = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_origin_label, "field 'step2OriginLabel'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.view_main_footer_step2_frequent_point_item2, "field 'step2FrequentPointItem2' and method 'onStep2FrequentPointItem2Clicked'");
        target.step2FrequentPointItem2 = Utils.castView(view, R.id.view_main_footer_step2_frequent_point_item2, "field 'step2FrequentPointItem2'", AppCompatTextView.class);
        step2FrequentPointItem2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MainFooterPresenter presenter = target.presenter;
                if (presenter != null) {
                    presenter.onStep2FrequentPointItem2Clicked();
                }
            }
        });
        target.step1RequentPointItemsSeprator = Utils.findRequiredView(source, R.id.view_main_footer_step1_frequent_point_items_seprator, "field 'step1RequentPointItemsSeprator'");
        target.step2FrequentPointItemsSeprator = Utils.findRequiredView(source, R.id.view_main_footer_step2_frequent_point_items_seprator, "field 'step2FrequentPointItemsSeprator'");
        target.step1GatewaySelector = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step1_gateway_selector, "field 'step1GatewaySelector'", AreaGatewayNumberPicker.class);
        target.step2GatewaySelector = Utils.findRequiredViewAsType(source, R.id.view_main_footer_step2_gateway_selector, "field 'step2GatewaySelector'", AreaGatewayNumberPicker.class);
        // The motion layout is bound as MainFooterMotionLayout, so it is the subclass with the
        // footer touch filtering that gets stored on target.
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.view_main_footer_motion_layout, "field 'motionLayout'", MainFooterMotionLayout.class);
    }

    @Override
    public void unbind() {
        MainFooterView target = this.target;
        if (target == null) {
            // A second call finds target already null and throws, so each binding can be released
            // only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy is used for the nulling below, while the field is cleared first so that
        // any later call takes the exception path.
        this.target = null;

        target.step2FrequentPointContainer = null;
        target.step1FrequentPointContainer = null;
        target.step1FrequentPointItem1 = null;
        target.step1FrequentPointItem2 = null;
        target.copyRight = null;
        target.step1OriginSubmitBtn = null;
        target.step2AddressesContainer = null;
        target.step2SubmitContainer = null;
        target.step2FrequentPointItem1 = null;
        target.step2DestinationSubmitLayout = null;
        target.step2FavoriteBarContainer = null;
        target.step1OriginLayout = null;
        target.step1OriginInput = null;
        target.step2OriginLayout = null;
        target.step2OriginDivider = null;
        target.step2SearchDivider = null;
        target.step1SearchDivider = null;
        target.step2DestinationInput = null;
        target.step2OriginLabel = null;
        target.step2FrequentPointItem2 = null;
        target.step1RequentPointItemsSeprator = null;
        target.step2FrequentPointItemsSeprator = null;
        target.step1GatewaySelector = null;
        target.step2GatewaySelector = null;
        target.motionLayout = null;

        // The anonymous listeners capture the final target parameter, so detaching them stops the
        // clicked views from keeping the footer view reachable. These fields must be non-null
        // here, which holds only because the constructor always assigns them.
        step1FrequentPointItem1ClickView.setOnClickListener(null);
        step1FrequentPointItem1ClickView = null;
        step1FrequentPointItem2ClickView.setOnClickListener(null);
        step1FrequentPointItem2ClickView = null;
        myLocationBtnClickView.setOnClickListener(null);
        myLocationBtnClickView = null;
        step1OriginSubmitBtnClickView.setOnClickListener(null);
        step1OriginSubmitBtnClickView = null;
        submitDestinationBtnClickView.setOnClickListener(null);
        submitDestinationBtnClickView = null;
        step2FrequentPointItem1ClickView.setOnClickListener(null);
        step2FrequentPointItem1ClickView = null;
        step2FavoriteBtnClickView.setOnClickListener(null);
        step2FavoriteBtnClickView = null;
        step2FrequentPointItem2ClickView.setOnClickListener(null);
        step2FrequentPointItem2ClickView = null;
    }
}
