/*
 * Connects a DriverAssignedFooterView to the views of its layout. The constructor looks up each
 * child by id under a source view, stores it in the footer's matching field, and attaches click
 * handlers that call the footer's own methods. unbind clears those fields again. Because each
 * required lookup needs its view to be present, binding must happen after the layout is inflated,
 * and each binding can be unbound only once.
 */
package cab.tallano.passenger.units.footer.driver_assigned_footer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** ButterKnife binding of {@link DriverAssignedFooterView}: its child views and click handlers. */
public class DriverAssignedFooterView_ViewBinding implements Unbinder {
  /**
   * The bound footer. unbind sets it to null, which is how a second unbind is detected.
   */
  private DriverAssignedFooterView target;

  @UiThread
  public DriverAssignedFooterView_ViewBinding(DriverAssignedFooterView target) {
    // The footer acts as its own source view, so every id is looked up in the footer and its
    // descendants.
    this(target, target);
  }

  @UiThread
  public DriverAssignedFooterView_ViewBinding(final DriverAssignedFooterView target, View source) {
    this.target = target;
    // Holds the raw view for each id that gets both a field and a click handler, and is reused for
    // each of them in turn.
    View view;
    // A required lookup throws IllegalStateException quoting the field description when the id is
    // missing, so a layout without this view fails at binding time rather than later.
    target.rootView = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_base_layout, "field 'rootView'");
    target.paymentButtonContainer = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_action_container, "field 'paymentButtonContainer'", android.widget.FrameLayout.class);
    // This lookup is optional: animatingArrow is null when the layout has no such id, so code that
    // uses it has to check for null.
    target.animatingArrow = Utils.findOptionalViewAsType(source, R.id.view_driver_assigned_footer_expand_arrow, "field 'animatingArrow'", cab.tallano.snappuikit_old.AnimatingArrow.class);
    target.rideInfoTitle = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_ride_info_destinations_title_text_view, "field 'rideInfoTitle'", androidx.appcompat.widget.AppCompatTextView.class);
    target.optionsButtonContainer = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_options_button_container, "field 'optionsButtonContainer'", androidx.constraintlayout.widget.ConstraintLayout.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_options_button, "field 'optionsButton' and method 'onOptionsClicked'");
    // castView checks the found view against the field's type and throws IllegalStateException
    // when they do not match.
    target.optionsButton = Utils.castView(view, R.id.view_driver_assigned_footer_options_button, "field 'optionsButton'", androidx.appcompat.widget.AppCompatTextView.class);
    // The debouncing listener ignores clicks until it re-enables itself on the main thread, so a
    // quick double tap calls onOptionsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClicked();
      }
    });
    target.optionsButtonCounter = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_options_button_counter, "field 'optionsButtonCounter'", androidx.appcompat.widget.AppCompatTextView.class);
    target.optionsButtonLoading = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_options_button_loading, "field 'optionsButtonLoading'", cab.tallano.snappuikit_old.TallanoLoading.class);
    // smallCallButton and callButton are only looked up; no click handler is attached to either
    // here.
    target.smallCallButton = Utils.findRequiredView(source, R.id.driver_assigned_footer_view_call_driver_small, "field 'smallCallButton'");
    target.callButton = Utils.findRequiredView(source, R.id.driver_assigned_footer_view_call_driver, "field 'callButton'");
    target.cabTypeTextView = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_cab_type_text_view, "field 'cabTypeTextView'", androidx.appcompat.widget.AppCompatTextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_ride_info_action_button, "field 'actionButton'", androidx.appcompat.widget.AppCompatTextView.class);
    target.plateNumberLayout = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_number_plate, "field 'plateNumberLayout'", android.widget.LinearLayout.class);
    target.payCostTextView = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_pay_cost, "field 'payCostTextView'", androidx.appcompat.widget.AppCompatTextView.class);
    target.payCostLoading = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_pay_cost_loading, "field 'payCostLoading'", cab.tallano.snappuikit_old.TallanoLoading.class);
    target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_driver_name_text_view, "field 'driverNameTextView'", androidx.appcompat.widget.AppCompatTextView.class);
    target.driverAvatarImageView = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_driver_avatar, "field 'driverAvatarImageView'", android.widget.ImageView.class);
    // etaView must be a RideUpdateEtaView, and a tap on it calls onEtaViewClicked, debounced the
    // same way.
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_eta_layout, "field 'etaView' and method 'onEtaViewClicked'");
    target.etaView = Utils.castView(view, R.id.view_driver_assigned_footer_eta_layout, "field 'etaView'", cab.tallano.passenger.units.footer.RideUpdateEtaView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtaViewClicked();
      }
    });
    target.rideInfoBoxContainer = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_ride_info_box_container, "field 'rideInfoBoxContainer'");
    target.rideTipView = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_reallotment_layout, "field 'rideTipView'", cab.tallano.passenger.units.footer.RideUpdateMessageView.class);
    target.destination1Value = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_ride_info_box_container_destination1_value, "field 'destination1Value'", android.widget.TextView.class);
    // originValue is optional while destination1Value is required, so a layout may leave out the
    // origin line, and the field is then null.
    target.originValue = Utils.findOptionalViewAsType(source, R.id.view_driver_assigned_footer_ride_info_box_container_origin_value, "field 'originValue'", android.widget.TextView.class);
    target.destination2Group = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_ride_info_box_container_destination2_group, "field 'destination2Group'");
    // destination2Value is optional although destination2Group is required, so the group can exist
    // without this text view.
    target.destination2Value = Utils.findOptionalViewAsType(source, R.id.view_driver_assigned_footer_ride_info_box_container_destination2_value, "field 'destination2Value'", android.widget.TextView.class);
    target.changeDestinationGroup = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_change_destination_group, "field 'changeDestinationGroup'");
    // This button pairs with changeDestinationLoading below, but only the button gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_change_destination_button, "field 'changeDestinationButton' and method 'onChangeDestinationClicked'");
    target.changeDestinationButton = Utils.castView(view, R.id.view_driver_assigned_footer_change_destination_button, "field 'changeDestinationButton'", androidx.appcompat.widget.AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDestinationClicked();
      }
    });
    target.changeDestinationLoading = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_change_destination_loading, "field 'changeDestinationLoading'", cab.tallano.snappuikit_old.TallanoLoading.class);
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_ride_info_box_container_chat_group, "field 'rideChatButton' and method 'onChatViewClicked'");
    // Stored as a plain View with no cast, and a tap anywhere on the chat group reaches
    // onChatViewClicked.
    target.rideChatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatViewClicked();
      }
    });
    target.chatUnreadMessageBadge = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_unread_message_chat, "field 'chatUnreadMessageBadge'", androidx.appcompat.widget.AppCompatTextView.class);
    target.chatUnreadMessageBadgeBackground = Utils.findRequiredViewAsType(source, R.id.driver_assigned_footer_view_unread_message_chat_background, "field 'chatUnreadMessageBadgeBackground'", androidx.appcompat.widget.AppCompatImageView.class);
    target.footerBoxContainer = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_box_container, "field 'footerBoxContainer'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.rideChatTextView = Utils.findRequiredView(source, R.id.driver_assigned_footer_view_chat_text, "field 'rideChatTextView'");
    // inAppNotification is optional, but its container below is required and clickable, so the
    // container handles taps even when the notification view is absent.
    target.inAppNotification = Utils.findOptionalViewAsType(source, R.id.view_driver_assigned_footer_in_app_notification, "field 'inAppNotification'", cab.snapp.cheetah_module.chat.ui.InAppNotificationView.class);
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_in_app_notification_container, "field 'inAppNotificationContainer' and method 'onInAppNotificationContainerClick'");
    target.inAppNotificationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInAppNotificationContainerClick();
      }
    });
    target.promoButtonCheck = Utils.findRequiredViewAsType(source, R.id.view_driver_assigned_footer_promo_check_iv, "field 'promoButtonCheck'", android.widget.ImageView.class);
    // The promo container is cast to LinearLayout, and its taps go to onVoucherClicked.
    view = Utils.findRequiredView(source, R.id.view_driver_assigned_footer_promo_button_container, "field 'promoButtonContainer' and method 'onVoucherClicked'");
    target.promoButtonContainer = Utils.castView(view, R.id.view_driver_assigned_footer_promo_button_container, "field 'promoButtonContainer'", android.widget.LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherClicked();
      }
    });
    // The last lookup. unbind clears every field in the same order as the constructor sets it.
    target.copyRight = Utils.findRequiredView(source, R.id.view_driver_assigned_mapbox_copyright_tv, "field 'copyRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAssignedFooterView target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the footer reachable for the lines below after the field is cleared.
    this.target = null;

    // Each of the 37 fields set in the constructor is nulled, releasing the footer's hold on its
    // views. The click listeners stay on the views, and they reach the footer through the
    // constructor's own target parameter.
    target.rootView = null;
    target.paymentButtonContainer = null;
    target.animatingArrow = null;
    target.rideInfoTitle = null;
    target.optionsButtonContainer = null;
    target.optionsButton = null;
    target.optionsButtonCounter = null;
    target.optionsButtonLoading = null;
    target.smallCallButton = null;
    target.callButton = null;
    target.cabTypeTextView = null;
    target.actionButton = null;
    target.plateNumberLayout = null;
    target.payCostTextView = null;
    target.payCostLoading = null;
    target.driverNameTextView = null;
    target.driverAvatarImageView = null;
    target.etaView = null;
    target.rideInfoBoxContainer = null;
    target.rideTipView = null;
    target.destination1Value = null;
    target.originValue = null;
    target.destination2Group = null;
    target.destination2Value = null;
    target.changeDestinationGroup = null;
    target.changeDestinationButton = null;
    target.changeDestinationLoading = null;
    target.rideChatButton = null;
    target.chatUnreadMessageBadge = null;
    target.chatUnreadMessageBadgeBackground = null;
    target.footerBoxContainer = null;
    target.rideChatTextView = null;
    target.inAppNotification = null;
    target.inAppNotificationContainer = null;
    target.promoButtonCheck = null;
    target.promoButtonContainer = null;
    target.copyRight = null;
  }
}
