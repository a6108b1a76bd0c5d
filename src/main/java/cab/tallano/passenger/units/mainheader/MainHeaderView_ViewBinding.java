/*
 * Binds the views of a main header layout to fields of a MainHeaderView and wires six click
 * targets to its presenter, following the ButterKnife Unbinder contract. The constructor looks up
 * each view by id under a source view and stores it on the target. For each clickable view it also
 * keeps a private reference so the listener can be removed later. Each click handler checks
 * target.presenter when the click happens, so clicks made before a presenter is set are dropped.
 * unbind may be called once; it nulls most of the target's view fields and detaches every listener
 * set here.
 */
package cab.tallano.passenger.units.mainheader;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cab.tallano.passenger.units.footer.ride_request_footer.TallanoCountingTextView;

public class MainHeaderView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null value marks the binding as already cleared.
   */
  private MainHeaderView target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View drawerIconContainerView;

  private View rideForMySelfView;

  private View rideForMyFriendView;

  private View backView;

  private View safetyView;

  private View safetyExpandedView;

  public MainHeaderView_ViewBinding(MainHeaderView target) {
    // Uses the header view itself as the root searched for ids, which works because MainHeaderView
    // is passed where a View is expected.
    this(target, target);
  }

  public MainHeaderView_ViewBinding(final MainHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.view_main_header_drawer_image_container, "field 'drawerIconContainer' and method 'onDrawerIbClicked'");
    target.drawerIconContainer = (View) view;
    drawerIconContainerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still within its debounce window, so rapid taps reach the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The presenter is read when the click happens, not at bind time, so it may be assigned
        // after this constructor runs.
        if (target.presenter != null) {
          target.presenter.onDrawerIconClicked();
        }
      }
    });
    target.rideForBackground = Utils.findRequiredView(source, R.id.view_main_header_ride_for_who_background, "field 'rideForBackground'");
    view = Utils.findRequiredView(source, R.id.view_main_header_ride_for_myself, "field 'rideForMySelfButton' and method 'onRideForMySelfClicked'");
    target.rideForMySelfButton = (View) view;
    rideForMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.presenter != null) {
          // The view switches its own ride-for-friend state to false before the presenter is told,
          // and neither step runs without a presenter.
          target.onRideForFriendSwitchChange(false);
          target.presenter.onRideForMySelfClicked();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.view_main_header_ride_for_my_friend, "field 'rideForMyFriendButton' and method 'onRideForMyFriendClicked'");
    target.rideForMyFriendButton = (View) view;
    rideForMyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.presenter != null) {
          // Mirror of the myself button: the state is switched to true, then the presenter is
          // notified.
          target.onRideForFriendSwitchChange(true);
          target.presenter.onRideForMyFriendClicked();
        }
      }
    });
    target.drawerIconCounter = Utils.findRequiredViewAsType(source, R.id.view_main_header_drawer_image_counter, "field 'drawerIconCounter'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.view_main_header_back_ib, "field 'backImageButton' and method 'onBackIbClicked'");
    // castView checks the found view against AppCompatImageView and fails with the field name if
    // it is another type; the uncast view is still kept for listener removal.
    target.backImageButton = Utils.castView(view, R.id.view_main_header_back_ib, "field 'backImageButton'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.presenter != null) {
          target.presenter.onBackClicked();
        }
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.view_main_header_price_counting_tv, "field 'priceTv'", TallanoCountingTextView.class);
    target.priceRialsTv = Utils.findRequiredViewAsType(source, R.id.view_main_header_price_rials_tv, "field 'priceRialsTv'", AppCompatTextView.class);
    target.freeRideTv = Utils.findRequiredViewAsType(source, R.id.view_main_header_free_ride_tv, "field 'freeRideTv'", AppCompatTextView.class);
    target.sufficientCreditTv = Utils.findRequiredViewAsType(source, R.id.view_main_header_price_sufficient_credit_tv, "field 'sufficientCreditTv'", AppCompatTextView.class);
    target.priceBackground = Utils.findRequiredView(source, R.id.view_main_header_price_background, "field 'priceBackground'");
    // The container is bound as a MotionLayout, so the layout must use that class at this id or
    // binding fails.
    target.rideForFriendContainer = Utils.findRequiredViewAsType(source, R.id.rideForFriendContainer, "field 'rideForFriendContainer'", MotionLayout.class);
    view = Utils.findRequiredView(source, R.id.view_main_header_safety_tv, "field 'safetyIv' and method 'onSafetyCenterButtonClicked'");
    target.safetyIv = Utils.castView(view, R.id.view_main_header_safety_tv, "field 'safetyIv'", AppCompatImageView.class);
    safetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.presenter != null) {
          target.presenter.onSafetyCenterButtonClicked();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.view_main_header_safety_expanded_iv, "field 'safetyExpandedTv' and method 'onSafetyCenterExpandedButtonClicked'");
    target.safetyExpandedTv = Utils.castView(view, R.id.view_main_header_safety_expanded_iv, "field 'safetyExpandedTv'", AppCompatTextView.class);
    safetyExpandedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The expanded button opens the same safety center as the collapsed one
        if (target.presenter != null) {
          target.presenter.onSafetyCenterButtonClicked();
        }
      }
    });
  }

  @Override
  public void unbind() {
    MainHeaderView target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the bound views be collected even if the target object stays
    // reachable.
    target.rideForBackground = null;
    target.rideForMySelfButton = null;
    target.rideForMyFriendButton = null;
    target.drawerIconCounter = null;
    target.backImageButton = null;
    target.priceTv = null;
    target.priceRialsTv = null;
    target.freeRideTv = null;
    target.sufficientCreditTv = null;
    target.priceBackground = null;
    target.rideForFriendContainer = null;
    target.safetyIv = null;
    target.safetyExpandedTv = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them attached would keep it reachable from the views.
    drawerIconContainerView.setOnClickListener(null);
    drawerIconContainerView = null;
    rideForMySelfView.setOnClickListener(null);
    rideForMySelfView = null;
    rideForMyFriendView.setOnClickListener(null);
    rideForMyFriendView = null;
    backView.setOnClickListener(null);
    backView = null;
    safetyView.setOnClickListener(null);
    safetyView = null;
    safetyExpandedView.setOnClickListener(null);
    safetyExpandedView = null;
  }
}
