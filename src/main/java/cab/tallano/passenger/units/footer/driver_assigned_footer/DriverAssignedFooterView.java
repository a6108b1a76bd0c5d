/*
 * Drives the footer shown while a driver is assigned to a ride. It shows the driver's avatar,
 * name, plate and vehicle, the origin and destinations, an ETA panel and a ride tip banner, plus
 * payment, options, chat and change-destination controls and the dialogs opened from them.
 * ButterKnife binds the view fields and click handlers in onFinishInflate, so the view methods
 * rely on inflation having finished first. Clicks go to the RidePresenter given through
 * setPresenter, which calls back into the show and hide methods. Three pieces of state decide
 * which of the expand arrow, ride tip or expanded ETA panel gets the space: the rideTipPending and
 * rideTipDisplayed flags and the ETA panel's expanded mode. Touches reach the MotionLayout only
 * when the gesture starts inside the footer box or the ride info box.
 */
package cab.tallano.passenger.units.footer.driver_assigned_footer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog;
import cab.tallano.passenger.units.footer.RideUpdateEtaView;
import cab.tallano.passenger.units.footer.RideUpdateMessageView;
import cab.snapp.passenger.units.footer.promo_dialog.PromoBottomSheetDialog;
import cab.tallano.snappuikit_old.AnimatingArrow;
import cab.tallano.snappuikit_old.TallanoLoading;

import com.squareup.picasso.Picasso;

import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;
import shared.app.dialogs.AppDialog;
import shared.core.dialog.content.types.TextDialogContent;
import shared.core.dialog.content.types.ItemPickerContent;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.coachmark.report.di.DismissDialogClickListener;
import app.coachmark.report.di.DismissSecondDialogClickListener;
import app.coachmark.report.di.HidePromoRunnable;
import app.coachmark.report.di.HideRideTipRunnable;
import app.coachmark.report.di.HideRideTipViewRunnable;
import app.coachmark.report.di.LayoutTransitionListener;
import app.coachmark.report.di.PromoCancelListener;
import app.coachmark.report.di.PromoDialogDismissListener;
import app.coachmark.report.di.ResetLayoutsRunnable;
import app.coachmark.report.di.RidePresenter;
import app.coachmark.report.di.RideTipVisibilityRunnable;
import app.coachmark.report.di.ShowRideTipRunnable;
import app.coachmark.report.di.SubmitPromoClickListener;
import app.coachmark.report.di.TransitionLayoutsRunnable;
import cab.snapp.passenger.footer.promo_dialog.PromoDialogView;
import app.deeplink.CircleImageTransformation;
import app.deeplink.NoInternetDialog;
import app.dialog.PlateView;
import shared.core.toast.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A MotionLayout whose completed start and end states switch the action button on or off; BaseView
 * lets the presenter be attached through setPresenter.
 */
public class DriverAssignedFooterView extends MotionLayout implements BaseView<RidePresenter> {

    @BindView(app.galdeto.passenger.R.id.view_driver_assigned_footer_base_layout)
    public View rootView;
    /**
     * Holds the payment button; showInAppNotification and hideInAppNotification switch its alpha,
     * and the show and hide payment methods switch its visibility.
     */
    @BindView(R.id.view_driver_assigned_footer_action_container)
    public FrameLayout paymentButtonContainer;
    @Nullable
    @BindView(app.galdeto.passenger.R.id.view_driver_assigned_footer_expand_arrow)
    public AnimatingArrow animatingArrow;
    @BindView(app.galdeto.passenger.R.id.view_driver_assigned_footer_ride_info_destinations_title_text_view)
    public AppCompatTextView rideInfoTitle;
    /**
     * Tapping is turned on and off together with optionsButton by enableOptionsButton.
     */
    @BindView(R.id.view_driver_assigned_footer_options_button_container)
    public ConstraintLayout optionsButtonContainer;
    @BindView(R.id.view_driver_assigned_footer_options_button)
    public AppCompatTextView optionsButton;
    @BindView(R.id.view_driver_assigned_footer_options_button_counter)
    public AppCompatTextView optionsButtonCounter;
    /**
     * Takes the options button's place through alpha, not visibility, so the layout does not shift
     * while loading.
     */
    @BindView(R.id.view_driver_assigned_footer_options_button_loading)
    public TallanoLoading optionsButtonLoading;
    @BindView(R.id.driver_assigned_footer_view_call_driver_small)
    public View smallCallButton;
    /**
     * Hidden while the chat button is shown and shown again when chat is hidden; the two layouts
     * in showRideChatView and hideRideChatView depend on this.
     */
    @BindView(R.id.driver_assigned_footer_view_call_driver)
    public View callButton;
    @BindView(R.id.driver_assigned_footer_view_cab_type_text_view)
    public AppCompatTextView cabTypeTextView;
    @BindView(R.id.view_driver_assigned_footer_ride_info_action_button)
    public AppCompatTextView actionButton;
    /**
     * Acts as the frame that PlateView draws into, and its constraints are rearranged whenever the
     * chat button appears or disappears.
     */
    @BindView(R.id.driver_assigned_footer_view_number_plate)
    public LinearLayout plateNumberLayout;
    @BindView(R.id.driver_assigned_footer_view_pay_cost)
    public AppCompatTextView payCostTextView;
    @BindView(R.id.driver_assigned_footer_view_pay_cost_loading)
    public TallanoLoading payCostLoading;
    @BindView(R.id.driver_assigned_footer_view_driver_name_text_view)
    public AppCompatTextView driverNameTextView;
    @BindView(R.id.view_driver_assigned_footer_driver_avatar)
    public ImageView driverAvatarImageView;
    /**
     * Toggled between collapsed and expanded modes; its expanded mode keeps the ride tip fade-in
     * and the expand arrow from showing.
     */
    @BindView(R.id.view_driver_assigned_footer_eta_layout)
    public RideUpdateEtaView etaView;
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container)
    public View rideInfoBoxContainer;
    /**
     * The ride tip banner; its content and fade-in come from showRideTipView, and it is hidden by
     * hideRideTipView or when the ETA panel takes over.
     */
    @BindView(R.id.view_driver_assigned_footer_reallotment_layout)
    public RideUpdateMessageView rideTipView;
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container_destination1_value)
    public TextView destination1Value;
    @Nullable
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container_origin_value)
    public TextView originValue;
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container_destination2_group)
    public View destination2Group;
    @Nullable
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container_destination2_value)
    public TextView destination2Value;
    @BindView(R.id.view_driver_assigned_footer_change_destination_group)
    public View changeDestinationGroup;
    @BindView(R.id.view_driver_assigned_footer_change_destination_button)
    public AppCompatTextView changeDestinationButton;
    @BindView(R.id.view_driver_assigned_footer_change_destination_loading)
    public TallanoLoading changeDestinationLoading;
    @BindView(R.id.view_driver_assigned_footer_ride_info_box_container_chat_group)
    public View rideChatButton;
    @BindView(R.id.driver_assigned_footer_view_unread_message_chat)
    public AppCompatTextView chatUnreadMessageBadge;
    @BindView(R.id.driver_assigned_footer_view_unread_message_chat_background)
    public AppCompatImageView chatUnreadMessageBadgeBackground;
    /**
     * Used both as the ConstraintSet target for the chat layouts and as one of the two touch areas
     * that onTouchEvent accepts.
     */
    @BindView(R.id.view_driver_assigned_footer_box_container)
    public ConstraintLayout footerBoxContainer;
    @BindView(R.id.driver_assigned_footer_view_chat_text)
    public View rideChatTextView;
    /**
     * Exposed through getChatInAppNotificationView so other code can fill it; its container is
     * shown and hidden here.
     */
    @BindView(R.id.view_driver_assigned_footer_in_app_notification)
    public InAppNotificationView inAppNotification;
    @BindView(R.id.view_driver_assigned_footer_in_app_notification_container)
    public View inAppNotificationContainer;
    @BindView(R.id.view_driver_assigned_footer_promo_check_iv)
    public ImageView promoButtonCheck;
    @BindView(R.id.view_driver_assigned_footer_promo_button_container)
    public LinearLayout promoButtonContainer;
    /**
     * Faded out with the other footer parts while the in-app notification covers the footer.
     */
    @BindView(R.id.view_driver_assigned_mapbox_copyright_tv)
    public View copyRight;

    /**
     * Milliseconds between auto-expanding the ETA panel and running the posted reset or transition
     * runnable: 5000 ms, that is five seconds.
     */
    public final int VIEW_COLLAPSE_TIME = 5000;
    /**
     * Milliseconds for each ride tip fade in or out.
     */
    public final int RIDE_TIP_VIEW_ANIMATION_DURATION = 250;
    /**
     * True once the current message has been put into the banner; a different message or
     * hideRideTipView clears it, so repeated calls with the same text do nothing.
     */
    public boolean rideTipDisplayed;
    /**
     * Latched for one gesture: it is set by the first non-UP event that lands in a touch area and
     * cleared on UP, CANCEL or a completed motion transition.
     */
    public boolean touchInsideFooter;
    /**
     * Reused buffers that getHitRect fills, so touch handling allocates nothing for each event.
     */
    public Rect footerHitRect;
    public Rect rideInfoHitRect;
    /**
     * Text of the last tip put in the banner, compared with each new message; set to a non-null
     * value in every constructor so the equals call cannot fail.
     */
    public String lastRideTipMessage;
    /**
     * True from showRideTipView until hideRideTipView; while set, expandArrowIfIdle will not show
     * the arrow.
     */
    public boolean rideTipPending;
    /**
     * Created in onFinishInflate; the show and hide loading methods do nothing while it is null.
     */
    public NoInternetDialog loadingDialog;
    public AppDialog shareRideDialog;
    /**
     * While any of the three change-destination fields is non-null, its show method does not build
     * a new dialog; its dismiss method sets it back to null.
     */
    public ChangeDestinationStatusDialog acceptedChangeDestinationDialog;
    public ChangeDestinationStatusDialog declinedChangeDestinationDialog;
    public ChangeDestinationStatusDialog pendingChangeDestinationDialog;
    public AppDialog cancelRideDialog;
    public AppDialog messageToDriverDialog;
    public AppDialog receiptFailedDialog;
    public AppDialog freeRideDialog;

    /**
     * May be null until setPresenter runs; most click handlers check for this.
     */
    public RidePresenter presenter;
    /**
     * Only the current promo sheet; showPromoDialog also stores it in promoView, which the promo
     * helpers use.
     */
    public PromoBottomSheetDialog promoDialog;
    public PromoDialogView promoView;

    /**
     * Each constructor runs the same setup: fresh hit rectangles, an empty last tip message and
     * the MotionLayout transition listener.
     */
    public DriverAssignedFooterView(Context context) {
        super(context);
        touchInsideFooter = false;
        footerHitRect = new Rect();
        rideInfoHitRect = new Rect();
        lastRideTipMessage = "";
        // Registered at construction, before the fields are bound, so the listener checks
        // actionButton for null.
        initTransitionListener();
    }

    /**
     * Used when the view is inflated from XML; the setup matches the other constructors.
     */
    public DriverAssignedFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchInsideFooter = false;
        footerHitRect = new Rect();
        rideInfoHitRect = new Rect();
        lastRideTipMessage = "";
        initTransitionListener();
    }

    public DriverAssignedFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchInsideFooter = false;
        footerHitRect = new Rect();
        rideInfoHitRect = new Rect();
        lastRideTipMessage = "";
        initTransitionListener();
    }

    /**
     * Builds plate sizing from dimension resource ids: a width, a main-number font size and one
     * padding resource repeated four times; the nulls give no value for those attributes. Only car
     * plates use it.
     */
    private PlateView.PlateAttributeHolder getPlateViewAttributes() {
        ArrayList<Integer> padding = new ArrayList<>();
        padding.add(app.galdeto.passenger.R.dimen.normal_plate_number_padding);
        padding.add(app.galdeto.passenger.R.dimen.normal_plate_number_padding);
        padding.add(app.galdeto.passenger.R.dimen.normal_plate_number_padding);
        padding.add(app.galdeto.passenger.R.dimen.normal_plate_number_padding);
        PlateView.PlateAttributes attr = new PlateView.PlateAttributes(
                app.galdeto.passenger.R.dimen.normal_plate_number_width,
                null,
                app.galdeto.passenger.R.dimen.normal_plate_number_main_number_font_size,
                null,
                null,
                padding);

        return new PlateView.PlateAttributeHolder(attr);
    }

    /**
     * Does nothing when the dialog exists but is no longer showing; the field then keeps it, and
     * showChangeDestinationAcceptedDialog keeps treating it as present.
     */
    public void dismissChangeDestinationAcceptedDialog() {
        if (acceptedChangeDestinationDialog != null && acceptedChangeDestinationDialog.isShowing()) {
            acceptedChangeDestinationDialog.dismiss();
            acceptedChangeDestinationDialog.cancel();
            // Clearing the field lets the next show call build a fresh dialog.
            acceptedChangeDestinationDialog = null;
        }
    }

    /**
     * Same rule as the accepted dialog: only a dialog that is still showing is closed and
     * released.
     */
    public void dismissChangeDestinationDeclinedDialog() {
        if (declinedChangeDestinationDialog != null && declinedChangeDestinationDialog.isShowing()) {
            declinedChangeDestinationDialog.dismiss();
            declinedChangeDestinationDialog.cancel();
            declinedChangeDestinationDialog = null;
        }
    }

    /**
     * Same rule as the accepted dialog, for the pending one.
     */
    public void dismissChangeDestinationPendingDialog() {
        if (pendingChangeDestinationDialog != null && pendingChangeDestinationDialog.isShowing()) {
            pendingChangeDestinationDialog.dismiss();
            pendingChangeDestinationDialog.cancel();
            pendingChangeDestinationDialog = null;
        }
    }

    /**
     * Closes only the receipt-failed dialog; no other dialog is touched.
     */
    public void dismissDialog() {
        dismissReceiptFailedDialog(null);
    }

    /**
     * Keeps the reference after closing, so calling it again just dismisses the same dialog once
     * more.
     */
    public void dismissMessageToDriverDialog() {
        if (messageToDriverDialog != null) {
            messageToDriverDialog.dismiss();
            messageToDriverDialog.cancel();
        }
    }

    /**
     * Only promoDialog is cleared; promoView still points at the same sheet until showPromoDialog
     * replaces it.
     */
    public void dismissPromoDialog() {
        if (promoDialog != null) {
            promoDialog.dismiss();
            promoDialog = null;
        }
    }


    /**
     * Builds with showOnBuild(false) and then calls show itself; the OK button's listener gets
     * this view so it can reach back into the footer.
     */
    public void displayRideIsFreeDialog() {
        if (getContext() == null)
            return;

        freeRideDialog = new AppDialog.DialogBuilder(getContext())
                .setIconFont(app.galdeto.passenger.R.string.ic_font_free_ride)
                .setTheme(0)
                .setDialogTitle(app.galdeto.passenger.R.string.free_ride_new)
                .setDialogViewType(
                        new TextDialogContent.DialogContentBuilder()
                                .setMessage(getContext().getString(app.galdeto.passenger.R.string.enjoy_free_ride)).build())
                .setPositiveButton(app.galdeto.passenger.R.string.ok,
                        new DismissSecondDialogClickListener(this))
                .setCancelable(true)
                .showOnBuild(false)
                .build();
        freeRideDialog.show();
    }

    public void enableChangeDestination(boolean enable) {
        changeDestinationButton.setEnabled(enable);
    }

    /**
     * The container and the button inside it change their clickable flag together. Their enabled
     * look stays the same.
     */
    public void enableOptionsButton(boolean enableOptionsButton) {
        optionsButtonContainer.setClickable(enableOptionsButton);
        optionsButton.setClickable(enableOptionsButton);
    }

    public InAppNotificationView getChatInAppNotificationView() {
        return inAppNotification;
    }

    /**
     * Returns null when no promo sheet has been opened since this view was created.
     */
    public String getPromoCodeText() {
        if (promoView != null) {
            return promoView.getPromoText();
        }
        return null;
    }

    /**
     * Leaves the banner itself on screen and only removes its action button.
     */
    public void hideCTAButtonOnTheRideTip() {
        rideTipView.hideActionButton();
    }

    public void hideCancelRideDialog() {
        if (cancelRideDialog != null) {
            cancelRideDialog.dismiss();
            cancelRideDialog.cancel();
        }
    }

    public void hideChangeDestination() {
        changeDestinationGroup.setVisibility(View.GONE);
    }

    public void hideDriverChatUnreadMsgBadge() {
        chatUnreadMessageBadgeBackground.setVisibility(GONE);
        chatUnreadMessageBadge.setVisibility(GONE);
    }

    public void hideEtaView() {
        etaView.setVisibility(GONE);
    }

    /**
     * Fades the whole footer to transparent over 100 ms; it stays laid out, so a transparent
     * footer still takes up space and can still receive touches.
     */
    public void hideFooterView() {
        this.animate().alpha(0.0f).setInterpolator(new AccelerateInterpolator()).setDuration(100).start();
    }

    /**
     * Restores full alpha on each view that showInAppNotification faded, so both lists must name
     * the same views.
     */
    public void hideInAppNotification() {
        inAppNotificationContainer.setVisibility(GONE);
        inAppNotificationContainer.setAlpha(0f);

        copyRight.setAlpha(1.0f);
        paymentButtonContainer.setAlpha(1.0f);
        destination2Group.setAlpha(1.0f);
        etaView.setAlpha(1.0f);
        footerBoxContainer.setAlpha(1.0f);
        animatingArrow.setAlpha(1.0f);
        animatingArrow.setAlpha(1.0f);
        rideTipView.setAlpha(1.0f);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingDialog();
        }
    }

    /**
     * Swaps alpha only, the reverse of showOptionsLoading, so the button keeps its size and
     * position.
     */
    public void hideOptionsLoading() {
        optionsButtonLoading.setAlpha(0.0f);
        optionsButton.setAlpha(1.0f);
        optionsButtonCounter.setAlpha(1.0f);
    }

    /**
     * Uses GONE, so the text and the loading indicator take turns in the layout.
     */
    public void hidePayCostLoading() {
        payCostTextView.setVisibility(VISIBLE);
        payCostLoading.setVisibility(GONE);
    }

    public void hidePaymentButton() {
        if (paymentButtonContainer.getVisibility() != GONE) {
            paymentButtonContainer.setVisibility(GONE);
        }
    }

    /**
     * The promo helpers below do nothing when no promo sheet has been opened.
     */
    public void hidePromoLoading() {
        if (promoView != null) {
            promoView.hideLoading();
        }
    }

    public void hidePromoSaveButton() {
        if (promoView != null) {
            promoView.disableSubmitButton();
        }
    }

    /**
     * Closing the sheet is the whole of hiding the promo view.
     */
    public void hidePromoView() {
        dismissPromoDialog();
    }

    /**
     * Layout without chat: the call button is visible, the plate sits below it, the vehicle type
     * is centered vertically on the plate from the avatar's start, and the driver name is centered
     * vertically on the avatar.
     */
    public void hideRideChatView() {
        callButton.setVisibility(VISIBLE);

        ConstraintLayout.LayoutParams marginLayoutParams = ((ConstraintLayout.LayoutParams) plateNumberLayout.getLayoutParams());
        // The plate gets the medium top margin here; showRideChatView sets it to zero.
        marginLayoutParams.topMargin = (int) getResources().getDimension(app.galdeto.passenger.R.dimen.margin_medium);
        plateNumberLayout.setLayoutParams(marginLayoutParams);

        marginLayoutParams = ((ConstraintLayout.LayoutParams) cabTypeTextView.getLayoutParams());
        marginLayoutParams.leftMargin = 0;
        marginLayoutParams.rightMargin = 0;
        cabTypeTextView.setLayoutParams(marginLayoutParams);

        // Cloning copies the container's current constraints, so only the connections listed below
        // change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(footerBoxContainer);
        constraintSet.connect(R.id.driver_assigned_footer_view_number_plate, ConstraintSet.TOP, R.id.driver_assigned_footer_view_call_driver, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.driver_assigned_footer_view_number_plate, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.TOP, R.id.driver_assigned_footer_view_number_plate, ConstraintSet.TOP);
        constraintSet.connect(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.BOTTOM, R.id.driver_assigned_footer_view_number_plate, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.START, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.START);
        constraintSet.connect(R.id.driver_assigned_footer_view_driver_name_text_view, ConstraintSet.TOP, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.TOP);
        constraintSet.connect(R.id.driver_assigned_footer_view_driver_name_text_view, ConstraintSet.BOTTOM, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.BOTTOM);
        // The new constraints take effect only when applyTo runs; nothing changes before that.
        constraintSet.applyTo(footerBoxContainer);

        rideChatButton.setVisibility(GONE);
    }

    /**
     * Both flags must be cleared before expandArrowIfIdle, because it refuses to show the arrow
     * while a tip is pending.
     */
    public void hideRideTipView() {
        rideTipPending = false;
        rideTipDisplayed = false;
        rideTipView.setVisibility(GONE);
        // Removing the listener means a banner shown later without a new listener has no stale
        // action.
        rideTipView.setActionButtonClickListener(null);
        expandArrowIfIdle();
    }

    public void hideShareRideDialog() {
        if (shareRideDialog != null) {
            shareRideDialog.dismiss();
            shareRideDialog.cancel();
        }
    }

    /**
     * Picasso loads the drawable, shows the profile placeholder meanwhile and crops it to a circle
     * in the avatar view.
     */
    public void loadDriverAvatar(int drawableResId) {
        if (getContext() == null)
            return;

        Picasso.get().load(drawableResId)
                .placeholder(app.galdeto.passenger.R.drawable.ph_profile_picture)
                .transform(new CircleImageTransformation())
                .into(driverAvatarImageView);
    }

    /**
     * A null url leaves whatever avatar is already shown.
     */
    public void loadDriverAvatar(String url) {
        if (getContext() == null)
            return;

        if (url != null) {
            Picasso.get().load(url)
                    .placeholder(app.galdeto.passenger.R.drawable.ph_profile_picture)
                    .transform(new CircleImageTransformation())
                    .into(driverAvatarImageView);
        }
    }

    @OnClick(R.id.view_driver_assigned_footer_change_destination_button)
    public void onChangeDestinationClicked() {
        if (presenter != null) {
            presenter.onChangeDestinationClicked();
        }
    }

    @OnClick(R.id.view_driver_assigned_footer_ride_info_box_container_chat_group)
    public void onChatViewClicked() {
        if (presenter != null) {
            presenter.onChatViewClicked();
        }
    }

    /**
     * Toggles the ETA panel. Collapsing animates the layout with a listener attached; expanding
     * first fades out a tip that is both shown and pending, then animates the layout without a
     * listener.
     */
    @OnClick(R.id.view_driver_assigned_footer_eta_layout)
    public void onEtaViewClicked() {
        if (etaView.isExpanded()) {
            // beginDelayedTransition must run before the layout change so that the collapse is
            // animated.
            transitionLayouts(new LayoutTransitionListener(this));
            collapseEtaView();
        } else {
            if (rideTipDisplayed && rideTipPending) {
                // HideRideTipRunnable runs only after the 250 ms fade has finished.
                rideTipView.animate().alpha(0.0f).setDuration(RIDE_TIP_VIEW_ANIMATION_DURATION).withEndAction(new HideRideTipRunnable(this)).start();
            }
            transitionLayouts(null);
            expandEtaView();
        }
    }

    /**
     * Binding happens here rather than in the constructors because the child views exist only once
     * inflation has finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds every @BindView field and wires every @OnClick method in this class.
        ButterKnife.bind(this, this);
        loadingDialog = new NoInternetDialog(getContext());
    }

    @OnClick(R.id.view_driver_assigned_footer_in_app_notification_container)
    public void onInAppNotificationContainerClick() {
        hideInAppNotification();
    }

    /**
     * Unlike the other handlers, this one calls the presenter without a null check.
     */
    @OnClick(R.id.view_driver_assigned_footer_options_button)
    public void onOptionsClicked() {
        presenter.onOptionsClicked();
    }

    /**
     * Example: a DOWN at (40.6, 300.2) is checked as (41, 300); if the footer's hit rectangle is
     * (0, 250, 1080, 800) the flag latches true, and later MOVE events skip the rectangle checks
     * and go straight to MotionLayout. A DOWN outside both rectangles returns false, so Android
     * sends this view no more events for that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // UP and CANCEL always reach MotionLayout so it can finish a drag, and they reset the flag
        // for the next gesture.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchInsideFooter = false;
            return super.onTouchEvent(motionEvent);
        } else {
            // The rectangles are checked only until the flag latches; after that the gesture is
            // accepted throughout.
            if (!touchInsideFooter) {
                footerBoxContainer.getHitRect(footerHitRect);
                rideInfoBoxContainer.getHitRect(rideInfoHitRect);
                touchInsideFooter = footerHitRect.contains(Math.round(motionEvent.getX()), Math.round(motionEvent.getY())) ||
                        rideInfoHitRect.contains(Math.round(motionEvent.getX()), Math.round(motionEvent.getY()));
            }
            return touchInsideFooter && super.onTouchEvent(motionEvent);
        }
    }

    @OnClick(R.id.view_driver_assigned_footer_promo_button_container)
    public void onVoucherClicked() {
        if (presenter != null) {
            presenter.onPromoClicked();
        }
    }

    /**
     * The View argument is never read, and the dialog reference is kept after closing.
     */
    public final void dismissReceiptFailedDialog(View view) {
        if (receiptFailedDialog != null) {
            receiptFailedDialog.dismiss();
        }
    }

    /**
     * Collapsing frees the space, so the arrow may come back if no tip is pending.
     */
    public final void collapseEtaView() {
        etaView.collapseLayout();
        expandArrowIfIdle();
    }

    public void setDestination1(String destination1) {
        this.destination1Value.setText(destination1);
    }

    /**
     * A null or empty second destination hides its whole group; any other text shows the group
     * with that text.
     */
    public void setDestination2(String destination2) {
        if (destination2 != null && destination2.length() > 0) {
            destination2Group.setVisibility(VISIBLE);
            destination2Value.setText(destination2);
        } else {
            destination2Group.setVisibility(GONE);
        }
    }

    public void setDriverName(String firstName) {
        driverNameTextView.setText(firstName);
    }

    public void setOrigin(String origin) {
        originValue.setText(origin);
    }

    /**
     * Bike plates use only the first two parts as side and main numbers and ignore the zone,
     * country id, letter and city; car plates pass all of them plus the sizing from
     * getPlateViewAttributes.
     */
    public void setPlateNumber(int zoneType, boolean isBikePlate, String part1, String part2, String iranId, String character, String city) {
        // The result of build is not kept; the plate is tied to plateNumberLayout through
        // viewFrame.
        PlateView.PlateViewBuilder builder = new PlateView.PlateViewBuilder().viewFrame(plateNumberLayout);
        if (isBikePlate) {
            builder.bikeSideNumber(part1).bikeMainNumber(part2).isMotorcycle(true).build();
        } else {
            builder.zoneType(zoneType).mainNumberPartA(part1)
                    .mainNumberPartB(part2).countryId(iranId).cityName(city)
                    .mainCharacter(
                            character).plateViewAttribute(getPlateViewAttributes())
                    .build();
        }
    }

    public void setRideInfoTitle(String title) {
        rideInfoTitle.setText(title);
    }

    public void setVehicleType(String vehicleType) {
        cabTypeTextView.setText(vehicleType);
    }

    /**
     * Shown as soon as it is built; the field keeps it so that hideCancelRideDialog can close it
     * later.
     */
    public void showCancelRideDialog(@StringRes int titleResId, @StringRes int messageResId, @StringRes int positiveButtonStrResId, View.OnClickListener positiveButtonListener, @StringRes int negativeButtonStrResId, View.OnClickListener negativeButtonListener) {
        if (getContext() == null)
            return;

        cancelRideDialog = new AppDialog.DialogBuilder(getContext())
                .setDialogTitle(titleResId)
                .setDialogViewType(new TextDialogContent.DialogContentBuilder().setMessage(getContext().getString(messageResId)).build())
                .setPositiveButton(positiveButtonStrResId, positiveButtonListener)
                .setNegativeButton(negativeButtonStrResId, negativeButtonListener)
                .showOnBuild(true).build();
    }

    public void showChangeDestination() {
        changeDestinationGroup.setVisibility(VISIBLE);
    }

    /**
     * Only one accepted dialog exists at a time; while the field is set, later calls and their
     * listeners are ignored.
     */
    public void showChangeDestinationAcceptedDialog(ChangeDestinationStatusDialog.DialogListener dialogListener) {
        if (getContext() == null)
            return;

        if (acceptedChangeDestinationDialog == null) {
            acceptedChangeDestinationDialog = ChangeDestinationStatusDialog.getInstance(getContext())
                    .setDialogListener(dialogListener)
                    .setType(ChangeDestinationStatusDialog.TYPE_ACCEPTED);

            acceptedChangeDestinationDialog.show();
        }
    }

    /**
     * Same one-at-a-time rule as the accepted dialog.
     */
    public void showChangeDestinationDeclinedDialog(ChangeDestinationStatusDialog.DialogListener dialogListener) {
        if (getContext() == null)
            return;

        if (declinedChangeDestinationDialog == null) {
            declinedChangeDestinationDialog = ChangeDestinationStatusDialog.getInstance(getContext())
                    .setDialogListener(dialogListener)
                    .setType(ChangeDestinationStatusDialog.TYPE_DECLINED);

            declinedChangeDestinationDialog.show();
        }
    }

    /**
     * Same one-at-a-time rule as the accepted dialog.
     */
    public void showChangeDestinationPendingDialog(ChangeDestinationStatusDialog.DialogListener dialogListener) {
        if (getContext() == null)
            return;

        if (pendingChangeDestinationDialog == null) {
            pendingChangeDestinationDialog = ChangeDestinationStatusDialog.getInstance(getContext())
                    .setDialogListener(dialogListener)
                    .setType(ChangeDestinationStatusDialog.TYPE_PENDING);

            pendingChangeDestinationDialog.show();
        }
    }

    public void showDriverChatUnreadMsgBadge() {
        chatUnreadMessageBadgeBackground.setVisibility(VISIBLE);
        chatUnreadMessageBadge.setVisibility(VISIBLE);
    }

    /**
     * Only the first call, made while the ETA panel is GONE, shows and expands it, hides any tip
     * at once and schedules ResetLayoutsRunnable five seconds later; later calls just update the
     * text.
     */
    public void showEtaToDestination(String eta, String destination) {
        if (etaView.getVisibility() == GONE) {
            showEtaView();
            if (rideTipView.getVisibility() == VISIBLE) {
                rideTipView.setVisibility(GONE);
            }
            expandEtaView();
            // A Handler made without a Looper uses the calling thread's Looper, so this must be
            // called from a thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new ResetLayoutsRunnable(this), VIEW_COLLAPSE_TIME);
        }
        etaView.showEtaAfterBoardedView(eta, destination);
    }

    /**
     * Like showEtaToDestination, but the tip fades out instead of vanishing, the change is
     * animated, and TransitionLayoutsRunnable is scheduled instead.
     */
    public void showEtaToOrigin(int eta, String originTitle) {
        if (etaView.getVisibility() == GONE) {
            showEtaView();
            rideTipView.animate().alpha(0.0f).setDuration(RIDE_TIP_VIEW_ANIMATION_DURATION).withEndAction(new HideRideTipViewRunnable(this)).start();
            // Starts the layout animation before expandEtaView changes the layout.
            transitionLayouts(null);
            expandEtaView();
            Handler handler = new Handler();
            handler.postDelayed(new TransitionLayoutsRunnable(this), VIEW_COLLAPSE_TIME);
        }
        etaView.showEtaBeforeBoardedView(eta, originTitle);
    }

    public void showEtaView() {
        etaView.setVisibility(VISIBLE);
    }

    /**
     * The reverse of hideFooterView: fades the footer back to full opacity over 100 ms.
     */
    public void showFooterView() {
        this.animate().alpha(1.0f).setInterpolator(new AccelerateInterpolator()).setDuration(100).start();
    }

    /**
     * The in-app notification covers the footer; the footer parts go fully transparent rather than
     * GONE, so the layout does not move.
     */
    public void showInAppNotification() {
        inAppNotificationContainer.setVisibility(VISIBLE);
        inAppNotificationContainer.setAlpha(1f);

        copyRight.setAlpha(0f);
        paymentButtonContainer.setAlpha(0.0f);
        destination2Group.setAlpha(0.0f);
        etaView.setAlpha(0.0f);
        footerBoxContainer.setAlpha(0.0f);
        animatingArrow.setAlpha(0.0f);
        animatingArrow.setAlpha(0.0f);
        rideTipView.setAlpha(0.0f);
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.showLoadingDialog();
        }
    }

    /**
     * Shows an item picker at build time with the given items and selection listener; the
     * reference is kept for dismissMessageToDriverDialog.
     */
    public void showMessageToDriverDialog(List<String> items, int selectedItem, ItemPickerContent.OnItemSelectedListener onItemSelectionListener, @StringRes int iconResId, @StringRes int titleResId, @StringRes int negativeBtnStrResId, @StringRes int positiveBtnStrResId, View.OnClickListener positiveBtnListener, View.OnClickListener negativeBtnListener) {
        if (getContext() == null)
            return;

        messageToDriverDialog = new AppDialog.DialogBuilder(getContext())
                .setIconFont(iconResId)
                .setDialogTitle(titleResId)
                .setDialogViewType(new ItemPickerContent.ItemPickerContentBuilder().setItems(items).setOnItemSelectedListener(onItemSelectionListener).build())
                .setNegativeButton(negativeBtnStrResId, negativeBtnListener)
                .setPositiveButton(positiveBtnStrResId, positiveBtnListener)
                .showOnBuild(true).build();
    }

    /**
     * The reverse of hideOptionsLoading; the button keeps its place while it is transparent.
     */
    public void showOptionsLoading() {
        optionsButton.setAlpha(0.0f);
        optionsButtonCounter.setAlpha(0.0f);
        optionsButtonLoading.setAlpha(1.0f);
    }

    public void showPayCostLoading() {
        payCostTextView.setVisibility(GONE);
        payCostLoading.setVisibility(VISIBLE);
    }

    public void showPaymentButton() {
        if (paymentButtonContainer.getVisibility() != VISIBLE) {
            paymentButtonContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Any open sheet is closed first, so at most one promo sheet is on screen; the presenter is
     * told only after show has run.
     */
    public void showPromoDialog(String promoCode) {
        if (promoDialog != null) {
            dismissPromoDialog();
        }
        promoDialog = PromoBottomSheetDialog.getInstance(getContext(), new SubmitPromoClickListener(this), promoCode);
        promoDialog.setOnDismissListener(new PromoDialogDismissListener(this));
        promoDialog.setOnCancelListener(new PromoCancelListener(this));
        // Aliasing the sheet as promoView is what lets the promo helpers reach it.
        promoView = promoDialog;
        promoDialog.show();

        if (presenter != null)
            presenter.onPromoScreenShowed();
    }

    /**
     * An error code of 0 counts as no error and shows nothing.
     */
    public void showPromoError(int promoError) {
        if (promoView != null) {
            if (promoError != 0) {
                promoView.showError(promoError);
            }
        }
    }

    /**
     * Null or empty text shows nothing.
     */
    public void showPromoError(@NonNull String promoError) {
        if (promoView != null) {
            if (promoError != null && !promoError.isEmpty()) {
                promoView.showError(promoError);
            }
        }
    }

    public void showPromoLoading() {
        if (promoView != null) {
            promoView.showLoading();
        }
    }

    public void showPromoSaveButton() {
        if (promoView != null) {
            promoView.enableSubmitButton();
        }
    }

    /**
     * After the success state, HidePromoRunnable is posted on the presenter's view for 1000 ms
     * later; without a presenter view nothing is scheduled.
     */
    public void showPromoSucceed() {
        if (promoView != null) {
            promoView.showSucceed();

            if (presenter != null && presenter.getView() != null)
                presenter.getView().postDelayed(new HidePromoRunnable(presenter), 1000);
        }
    }

    public void showPromoView(String promoText) {
        showPromoDialog(promoText);
    }

    /**
     * The previous receipt dialog is closed first, so replacing the field never leaves an earlier
     * one open with no reference to it.
     */
    public void showReceiptFailedDialog() {
        dismissReceiptFailedDialog(null);
        receiptFailedDialog = new AppDialog.DialogBuilder(getContext())
                .setIconFont(app.galdeto.passenger.R.string.ic_font_server_error)
                .setTheme(0)
                .isErrorInformation(true)
                .setDialogTitle(app.galdeto.passenger.R.string.server_connection_failed_label)
                .setDialogViewType(
                        new TextDialogContent.DialogContentBuilder()
                                .setMessage(getContext().getString(app.galdeto.passenger.R.string.server_connection_failed)).build())
                .setPositiveButton(app.galdeto.passenger.R.string.close, new DismissDialogClickListener(this)).build();
        receiptFailedDialog.show();
    }

    /**
     * Layout with chat: the call button is gone, the plate is top-aligned with the avatar, the
     * vehicle type starts at the avatar's end on its top line, and the driver name sits below the
     * vehicle type.
     */
    public void showRideChatView() {
        callButton.setVisibility(GONE);

        ConstraintLayout.LayoutParams marginLayoutParams = ((ConstraintLayout.LayoutParams) plateNumberLayout.getLayoutParams());
        marginLayoutParams.topMargin = 0;
        plateNumberLayout.setLayoutParams(marginLayoutParams);

        marginLayoutParams = ((ConstraintLayout.LayoutParams) cabTypeTextView.getLayoutParams());
        marginLayoutParams.leftMargin = (int) getResources().getDimension(app.galdeto.passenger.R.dimen.margin_small);
        marginLayoutParams.rightMargin = (int) getResources().getDimension(app.galdeto.passenger.R.dimen.margin_small);
        cabTypeTextView.setLayoutParams(marginLayoutParams);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(footerBoxContainer);
        // The plate's bottom link is cleared two lines later, so in the end the plate is held only
        // by its top edge.
        constraintSet.connect(R.id.driver_assigned_footer_view_number_plate, ConstraintSet.TOP, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.TOP);
        constraintSet.connect(R.id.driver_assigned_footer_view_number_plate, ConstraintSet.BOTTOM, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.driver_assigned_footer_view_number_plate, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.TOP, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.TOP);
        constraintSet.connect(R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.START, R.id.view_driver_assigned_footer_driver_avatar, ConstraintSet.END);
        constraintSet.connect(R.id.driver_assigned_footer_view_driver_name_text_view, ConstraintSet.TOP, R.id.driver_assigned_footer_view_cab_type_text_view, ConstraintSet.BOTTOM);
        constraintSet.clear(R.id.driver_assigned_footer_view_driver_name_text_view, ConstraintSet.BOTTOM);
        constraintSet.applyTo(footerBoxContainer);

        // The chat button appears only after the new constraints are applied.
        rideChatButton.setVisibility(VISIBLE);
    }

    /**
     * Resolves the string resource and passes the last flag on as the secondary style.
     */
    public void showRideTipView(int stringResId, @StringRes int actionButtonStrResId, View.OnClickListener listener, boolean angry) {
        showRideTipView(getContext().getString(stringResId), actionButtonStrResId, listener, angry);
    }

    /**
     * Example: two calls with the same message leave the second one with nothing to do; a call
     * with a different message resets the displayed flag and refreshes the whole banner.
     */
    public void showRideTipView(String message, @StringRes int buttonStringResId, View.OnClickListener listener, boolean secondaryView) {
        if (!lastRideTipMessage.equals(message)) {
            rideTipDisplayed = false;
        }
        if (!rideTipDisplayed) {
            // The arrow is collapsed so that it and the tip never share the space.
            if (animatingArrow.isShowing()) {
                animatingArrow.collapseArrow();
            }
            rideTipPending = true;
            rideTipDisplayed = true;
            lastRideTipMessage = message;
            rideTipView.setRideMsg(message);
            rideTipView.setActionButtonText(buttonStringResId);
            rideTipView.setActionButtonClickListener(listener);
            rideTipView.setSecondary(secondaryView);
            // While the ETA panel is expanded, the banner is filled and marked pending but not
            // faded in; RideTipVisibilityRunnable runs at the start of the fade.
            if (!etaView.isEtaViewOnExpandedMode()) {
                rideTipView.animate().alpha(1.0f).setDuration(RIDE_TIP_VIEW_ANIMATION_DURATION).withStartAction(new RideTipVisibilityRunnable(this)).start();
            }
        }
    }

    /**
     * Shown as soon as it is built; the field keeps it for hideShareRideDialog.
     */
    public void showShareRideDialog(@StringRes int iconResId, @StringRes int titleResId, @StringRes int descriptionResId, int okResId, View.OnClickListener onClickListener) {
        if (getContext() == null)
            return;

        shareRideDialog = new AppDialog.DialogBuilder(getContext())
                .setIconFont(iconResId)
                .setTheme(0)
                .setDialogTitle(titleResId)
                .setDialogViewType(
                        new TextDialogContent.DialogContentBuilder()
                                .setMessage(getContext().getString(descriptionResId)).build())
                .setPositiveButton(okResId, onClickListener)
                .showOnBuild(true)
                .build();
    }

    /**
     * Always uses the cherry color resource for the text.
     */
    public void showToast(@NonNull String message) {
        if (getContext() == null)
            return;

        AppToast.makeText(getContext(), message).textColor(ViewResourcesKt.getColor(this, R.color.cherry)).show();
    }

    /**
     * Resolves the string, then uses the overload that takes a color resource id.
     */
    public void showToast(@StringRes int stringResId, @ColorRes int colorRes) {
        if (getContext() == null)
            return;

        showToast(getContext().getString(stringResId), colorRes);
    }

    /**
     * The int is treated as a color resource id and resolved through getColor, not used as a raw
     * color value.
     */
    public void showToast(String message, int color) {
        if (getContext() == null)
            return;

        AppToast.makeText(getContext(), message).textColor(ViewResourcesKt.getColor(this, color)).show();
    }

    /**
     * Alpha 0 keeps the button's space, and turning off clicks stops taps while the request runs.
     */
    public void startChangeDestinationLoading() {
        changeDestinationButton.setAlpha(0.0f);
        changeDestinationButton.setClickable(false);
        changeDestinationLoading.setVisibility(VISIBLE);
    }

    /**
     * Restores the button's clickability and opacity, whatever they were before loading started.
     */
    public void stopChangeDestinationLoading() {
        changeDestinationLoading.setVisibility(GONE);
        changeDestinationButton.setAlpha(1.0f);
        changeDestinationButton.setClickable(true);
    }

    /**
     * The arrow is collapsed so that it does not show beside the expanded panel.
     */
    public final void expandEtaView() {
        etaView.expandLayout();
        if (animatingArrow.isShowing()) {
            animatingArrow.collapseArrow();
        }
    }

    /**
     * Fade and ChangeBounds animate the next layout change under this view, so callers invoke this
     * before changing visibility or size.
     */
    public void transitionLayouts(@Nullable Transition.TransitionListener listener) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new ChangeBounds());
        if (listener != null) {
            transitionSet.addListener(listener);
        }
        TransitionManager.beginDelayedTransition(this, transitionSet);
    }

    /**
     * Only a completed transition is handled: the end state enables the action button, the start
     * state disables it, and any other state leaves it as it is.
     */
    public final void initTransitionListener() {
        setTransitionListener(new TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                if (actionButton != null) {
                    if (currentId == R.id.end) {
                        actionButton.setEnabled(true);
                    } else if (currentId == R.id.start) {
                        actionButton.setEnabled(false);
                    }
                }

                // Resetting here makes the next gesture check the touch areas again.
                touchInsideFooter = false;
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });
    }

    /**
     * Three cases: on board with safety both available and enabled gives the safety label,
     * enabled; on board otherwise gives the report label, disabled; not on board gives the cancel
     * label, enabled. A completed motion transition can change the enabled state later.
     */
    public void updateActionButtonBasedOnBoardedStatus(boolean onBoarded, boolean safetyAvailable, boolean safetyEnabled) {
        Drawable actionDrawable;
        if (onBoarded) {
            if (safetyAvailable && safetyEnabled) {
                actionButton.setText(app.galdeto.passenger.R.string.safety_text);

                //noinspection ConstantConditions
                actionButton.setTextColor(ViewResourcesKt.getColor(this, R.color.safety_text_color));
                actionDrawable = ViewExtensions.getDrawable(this, app.galdeto.passenger.R.drawable.ic_safety);
                // The icon is placed through setDrawableAccordingToDirection instead of being set
                // on a fixed side.
                NoInternetDialog.setDrawableAccordingToDirection(actionButton, actionDrawable);
                actionButton.setEnabled(true);
            } else {
                actionButton.setText(app.galdeto.passenger.R.string.report_ride);

                //noinspection ConstantConditions
                actionButton.setTextColor(ViewResourcesKt.getColor(this, R.color.brown_grey));
                actionDrawable = ViewExtensions.getDrawable(this, app.galdeto.passenger.R.drawable.ic_report);
                NoInternetDialog.setDrawableAccordingToDirection(actionButton, actionDrawable);
                actionButton.setEnabled(false);
            }
        } else {
            actionButton.setText(app.galdeto.passenger.R.string.driver_assigned_cancel_ride_label);

            //noinspection ConstantConditions
            actionButton.setTextColor(ViewResourcesKt.getColor(this, R.color.black));
            actionDrawable = ViewExtensions.getDrawable(this, app.galdeto.passenger.R.drawable.ic_cancel);
            NoInternetDialog.setDrawableAccordingToDirection(actionButton, actionDrawable);
            actionButton.setEnabled(true);
        }
    }

    /**
     * The text and the background are always set; the text color and loading theme are applied
     * only when a context with resources is available.
     */
    public void updatePaymentButton(@StringRes int costTextResId, @DrawableRes int drawableResId, @ColorRes int colorResId, int loadingTheme) {
        payCostTextView.setText(costTextResId);

        if (getContext() != null && getContext().getResources() != null) {
            //noinspection ConstantConditions
            payCostTextView.setTextColor(ViewResourcesKt.getColor(this, colorResId));

            payCostLoading.setLoadingTheme(loadingTheme);
        }

        paymentButtonContainer.setBackgroundResource(drawableResId);
    }

    // Shows the expand arrow only when neither a ride tip nor the expanded ETA view occupies the space
    public final void expandArrowIfIdle() {
        // Checking isShowing keeps the expand animation from replaying when the arrow is already
        // shown.
        if (!animatingArrow.isShowing() && !rideTipPending && !etaView.isEtaViewOnExpandedMode()) {
            animatingArrow.expandArrow();
        }
    }

    @Override
    public void setPresenter(RidePresenter presenter) {
        this.presenter = presenter;
    }

    /** Lays the footer's children out again after the ETA view and the ride tip traded places. */
    public void refreshLayouts() {
        // Collapsing may bring back the arrow; requestLayout then queues a fresh layout pass.
        collapseEtaView();
        requestLayout();
    }

    /** Holds the footer whose ride tip a posted runnable shows. */
    public static class RideTipHelper {
        /**
         * Set once in the constructor and never changed.
         */
        public final DriverAssignedFooterView footerView;

        public RideTipHelper(DriverAssignedFooterView footerView) {
            this.footerView = footerView;
        }
    }
}
