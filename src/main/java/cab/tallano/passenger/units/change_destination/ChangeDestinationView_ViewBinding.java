/*
 * Wires a ChangeDestinationView to its layout with ButterKnife. The two-argument constructor looks
 * up each required child by id, stores most of them in the target's fields, and attaches debounced
 * click listeners that forward to the target or to its presenter. Each view that gets a listener
 * is also kept in this object's own fields so that unbind can detach it later. Construction must
 * come after the layout is inflated, because a missing id makes the lookup throw. unbind may run
 * only once; it clears the target's view fields and every listener set here.
 */
package cab.tallano.passenger.units.change_destination;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound target until unbind, plus the clickable views whose listeners must be removed
 * then.
 */
public class ChangeDestinationView_ViewBinding implements Unbinder {
  private ChangeDestinationView target;

  /**
   * This and the other *View fields exist only so unbind can call setOnClickListener(null) on the
   * same instances the constructor wired.
   */
  private View frequentPointItem1View;

  private View pinMarkerView;

  private View myLocationFabView;

  private View favoriteBtnView;

  private View submitBtnView;

  private View frequentPointItem2View;

  private View closeView;

  @UiThread
  public ChangeDestinationView_ViewBinding(ChangeDestinationView target) {
    // Passing the target as its own source means ChangeDestinationView is itself a View, and its
    // children are searched from it.
    this(target, target);
  }

  @UiThread
  public ChangeDestinationView_ViewBinding(final ChangeDestinationView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error, so a layout without this id fails at bind time rather than later with a null
    // field.
    target.frequentPointContainer = Utils.findRequiredView(source, R.id.view_change_destination_frequent_point_container, "field 'frequentPointContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.view_change_destination_frequent_point_item1, "field 'frequentPointItem1' and method 'onFrequentPointItem1Clicked'");
    target.frequentPointItem1 = Utils.castView(view, R.id.view_change_destination_frequent_point_item1, "field 'frequentPointItem1'", AppCompatTextView.class);
    frequentPointItem1View = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick, so a double tap does
    // not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click that arrives before the presenter is assigned, or after it is cleared, is
        // silently dropped instead of throwing.
        if (target.presenter != null) {target.presenter.onFrequentPointItem1Clicked();}
          }
        });
    // the root view is only checked to exist, it is not kept
    Utils.findRequiredViewAsType(source, R.id.view_change_destination_map_parent, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_change_destination_pin_marker, "field 'pinMarker' and method 'onPinClick'");
    target.pinMarker = Utils.castView(view, R.id.view_change_destination_pin_marker, "field 'pinMarker'", ImageView.class);
    pinMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the frequent-point items, this click calls the target directly, with no presenter
        // check.
        target.onPinClick();
          }
        });
    target.pinMarkerShadowIv = Utils.findRequiredViewAsType(source, R.id.view_change_destination_center_shadow_iv, "field 'pinMarkerShadowIv'", ImageView.class);
    target.pinMarkerDotIv = Utils.findRequiredViewAsType(source, R.id.view_change_destination_center_dot_iv, "field 'pinMarkerDotIv'", ImageView.class);
    target.gatewaySelector = Utils.findRequiredViewAsType(source, R.id.view_change_destination_gateway_selector, "field 'gatewaySelector'", NumberPicker.class);
    target.searchDivider = Utils.findRequiredView(source, R.id.view_change_destination_search_divider, "field 'searchDivider'");
    target.inputBarAddress = Utils.findRequiredViewAsType(source, R.id.view_change_destination_inputbar_button, "field 'inputBarAddress'", AppCompatButton.class);
    target.inputBarAddressLayout = Utils.findRequiredViewAsType(source, R.id.view_change_destination_inputbar, "field 'inputBarAddressLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.view_change_destination_my_location_fab, "field 'myLocationFab' and method 'onMyLocationClick'");
    // The cast only verifies that the view is an AppCompatImageButton; its result is not stored,
    // so the target keeps no field for this button.
    Utils.castView(view, R.id.view_change_destination_my_location_fab, "field 'myLocationFab'", AppCompatImageButton.class);
    myLocationFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClick();
          }
        });
    target.mapBoxCopyrightTv = Utils.findRequiredViewAsType(source, R.id.view_change_destination_mapbox_copyright_tv, "field 'mapBoxCopyrightTv'", AppCompatTextView.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.view_change_destination_submit_layout, "field 'submitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_change_destination_favorite_btn, "field 'favoriteBtn' and method 'onFavoriteClick'");
    // As with the location button, this checks the type without assigning a target field; only the
    // listener is kept.
    Utils.castView(view, R.id.view_change_destination_favorite_btn, "field 'favoriteBtn'", AppCompatImageButton.class);
    favoriteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
          }
        });
    view = Utils.findRequiredView(source, R.id.view_change_destination_submit_btn, "field 'submitBtn' and method 'onSubmitClick'");
    Utils.castView(view, R.id.view_change_destination_submit_btn, "field 'submitBtn'", AppCompatButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
          }
        });
    target.favoriteContainer = Utils.findRequiredViewAsType(source, R.id.view_change_destination_favorites_container_layout, "field 'favoriteContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_change_destination_frequent_point_item2, "field 'frequentPointItem2' and method 'onFrequentPointItem2Clicked'");
    target.frequentPointItem2 = Utils.castView(view, R.id.view_change_destination_frequent_point_item2, "field 'frequentPointItem2'", AppCompatTextView.class);
    frequentPointItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same null guard as the first item, so both frequent-point entries behave alike when the
        // presenter is missing.
        if (target.presenter != null) {target.presenter.onFrequentPointItem2Clicked();}
          }
        });
    target.frequentPointItemsSeprator = Utils.findRequiredView(source, R.id.view_change_destination_frequent_point_items_seprator, "field 'frequentPointItemsSeprator'");
    target.bottomUIContainer = Utils.findRequiredViewAsType(source, R.id.view_change_destination_bottom_ui_container, "field 'bottomUIContainer'", MotionLayout.class);
    // Bound only for its click method, so there is no type check and no target field, just the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_change_destination_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
          }
        });
  }

  /**
   * The target is read and then nulled before any cleanup, so a second call throws
   * IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeDestinationView target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
      this.target = null;

    // Nulling the target's fields keeps it from holding views after unbind; code that touches them
    // later will see null.
    target.frequentPointContainer = null;
    target.frequentPointItem1 = null;
    target.pinMarker = null;
    target.pinMarkerShadowIv = null;
    target.pinMarkerDotIv = null;
    target.gatewaySelector = null;
    target.searchDivider = null;
    target.inputBarAddress = null;
    target.inputBarAddressLayout = null;
    target.mapBoxCopyrightTv = null;
    target.submitLayout = null;
    target.favoriteContainer = null;
    target.frequentPointItem2 = null;
    target.frequentPointItemsSeprator = null;
    target.bottomUIContainer = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures the target.
    frequentPointItem1View.setOnClickListener(null);
    frequentPointItem1View = null;
    pinMarkerView.setOnClickListener(null);
    pinMarkerView = null;
    myLocationFabView.setOnClickListener(null);
    myLocationFabView = null;
    favoriteBtnView.setOnClickListener(null);
    favoriteBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    frequentPointItem2View.setOnClickListener(null);
    frequentPointItem2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
