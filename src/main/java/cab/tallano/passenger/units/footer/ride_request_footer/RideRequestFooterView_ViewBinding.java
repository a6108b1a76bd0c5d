/*
 * Binds the fields of a RideRequestFooterView to child views found by resource id, and sends
 * clicks on the options container, the promo container and the action button to the view's
 * presenter. The constructor looks up every view, casting where a field needs a specific type, and
 * keeps its own reference to each clickable view so that unbind can detach its listener later.
 * unbind clears every field it set and all three listeners, and works only once per binding. The
 * views must already exist under the source when the binding is built, because each lookup is
 * required.
 */
package cab.tallano.passenger.units.footer.ride_request_footer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.passenger.units.footer.RideUpdateMessageView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the target only while bound; a null target marks the binding as cleared, which unbind
 * checks.
 */
public class RideRequestFooterView_ViewBinding implements Unbinder {
    private RideRequestFooterView target;

    /**
     * Kept apart from the target's typed field so unbind can remove the click listener from the
     * exact view it was set on.
     */
    private View optionsButtonContainerView;

    private View promoButtonContainerView;

    private View actionButtonView;

    /**
     * Uses the target itself as the root to search, so this form only fits when the footer's own
     * hierarchy holds all the ids below.
     */
    public RideRequestFooterView_ViewBinding(RideRequestFooterView target) {
        this(target, target);
    }

    public RideRequestFooterView_ViewBinding(final RideRequestFooterView target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error Butterknife raises when the id is missing
        // from the source, so a layout without any of these ids fails here at bind time rather
        // than later with a null field.
        target.copyRight = Utils.findRequiredView(source, R.id.view_ride_request_footer_mapbox_copyright_tv, "field 'copyRight'");
        target.rideMessageLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_service_types_tooltips_layout, "field 'rideMessageLayout'", RideUpdateMessageView.class);

        LinearLayout recyclerLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_service_types_layout, "field 'recyclerLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_service_types_recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.itemServiceTypeShimmer1 = Utils.findRequiredView(source, R.id.item_service_type_shimmer1, "field 'itemServiceTypeShimmer1'");
        target.itemServiceTypeShimmer2 = Utils.findRequiredView(source, R.id.item_service_type_shimmer2, "field 'itemServiceTypeShimmer2'");
        target.itemServiceTypeShimmer3 = Utils.findRequiredView(source, R.id.item_service_type_shimmer3, "field 'itemServiceTypeShimmer3'");

        target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_options_layout, "field 'optionsLayout'", LinearLayout.class);
        target.optionsButton = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_options_button, "field 'optionsButton'", AppCompatTextView.class);
        target.optionsButtonCounter = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_options_button_counter, "field 'optionsButtonCounter'", AppCompatTextView.class);
        // The view is fetched once as a plain View and then cast, so the same instance gets both
        // the typed field and the click listener below; the message names both uses for the error
        // on a missing id.
        view = Utils.findRequiredView(source, R.id.view_ride_request_footer_options_button_container, "field 'optionsButtonContainer' and method 'onOptionsClicked'");
        target.optionsButtonContainer = Utils.castView(view, R.id.view_ride_request_footer_options_button_container, "field 'optionsButtonContainer'", LinearLayout.class);
        optionsButtonContainerView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been handled, so a fast double tap does not call the presenter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is read when the click happens, not when binding, so it can be set
                // after construction but must be non-null before the first click.
                target.presenter.onOptionsClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_ride_request_footer_promo_button_container, "field 'promoButtonContainer' and method 'onPromoClicked'");
        target.promoButtonContainer = Utils.castView(view, R.id.view_ride_request_footer_promo_button_container, "field 'promoButtonContainer'", LinearLayout.class);
        promoButtonContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.presenter.onPromoClicked();
            }
        });

        target.promoButton = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_promo_button, "field 'promoButton'", AppCompatTextView.class);
        target.promoButtonCheck = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_promo_check_iv, "field 'promoButtonCheck'", AppCompatTextView.class);
        target.priceCountingTextView = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_price_counting_textview, "field 'priceCountingTextView'", TallanoCountingTextView.class);

        // Same pattern as the two containers: one lookup feeds the typed field, the stored
        // reference and the listener.
        view = Utils.findRequiredView(source, R.id.view_ride_request_footer_action_button, "field 'actionButton' and method 'onActionClicked'");
        target.actionButton = Utils.castView(view, R.id.view_ride_request_footer_action_button, "field 'actionButton'", AppCompatButton.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.presenter.onActionClicked();
            }
        });

        target.actionLayout = Utils.findRequiredView(source, R.id.view_ride_request_footer_action_layout, "field 'actionLayout'");
        target.freeRideTextView = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_free_textview, "field 'freeRideTextView'", AppCompatTextView.class);
        target.disabledTextView = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_disabled_textview, "field 'disabledTextView'", AppCompatTextView.class);
        target.priceLayout = Utils.findRequiredView(source, R.id.view_ride_request_footer_price_layout, "field 'priceLayout'");
        target.footerBottomContainer = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_bottom_container, "field 'footerBottomContainer'", LinearLayout.class);
        target.footerBottomShimmer = Utils.findRequiredViewAsType(source, R.id.view_ride_request_footer_shimmer, "field 'footerBottomShimmer'", ShimmerFrameLayout.class);
        target.priceContainer = Utils.findRequiredView(source, R.id.view_ride_request_footer_price_container, "field 'priceContainer'");
    }

    /**
     * Call once, before the footer is dropped; clearing this.target first makes any second call
     * throw instead of nulling fields twice.
     */
    @Override
    public void unbind() {
        RideRequestFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.copyRight  = null;
        target.rideMessageLayout  = null;

        target.recyclerView  = null;
        target.itemServiceTypeShimmer1  = null;
        target.itemServiceTypeShimmer2  = null;
        target.itemServiceTypeShimmer3  = null;
        target.optionsLayout  = null;
        target.optionsButton  = null;
        target.optionsButtonCounter  = null;

        target.optionsButtonContainer  = null;
        // Each anonymous listener captures the target, so removing it stops the view from keeping
        // the footer reachable after unbinding.
        optionsButtonContainerView.setOnClickListener(null);
        optionsButtonContainerView = null;

        target.promoButtonContainer  = null;
        promoButtonContainerView.setOnClickListener(null);
        promoButtonContainerView = null;

        target.promoButton  = null;
        target.promoButtonCheck  = null;
        target.priceCountingTextView  = null;

        target.actionButton  = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;

        target.actionLayout  = null;
        target.freeRideTextView  = null;
        target.disabledTextView  = null;
        target.priceLayout  = null;
        target.footerBottomContainer  = null;
        target.footerBottomShimmer  = null;
        target.priceContainer  = null;
    }
}
