/*
 * Drives the in-ride change-destination screen: a centre pin over the map, an address bar, up to
 * two frequent points, a bar that swaps between favorites and a submit button, a gate picker, and
 * the price and status dialogs. User input goes one way: clicks and touches reach the presenter or
 * its interactor, and the presenter calls the public methods back to update the UI. ButterKnife
 * binds the views in onFinishInflate, and every other method depends on that having happened. The
 * presenter stays null until setPresenter, and every handler checks it, so input before then does
 * nothing. After detaching from the window, the views are unbound and dialogManager is cleared, so
 * the no-location and permission dialog methods then do nothing.
 */
package cab.tallano.passenger.units.change_destination;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog;
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog;

import shared.json.AnalyticsEvent;
import shared.report.event.util.EventOutlines;

import app.galdeto.passenger.R;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.ui.handlers.TallanoToast;
import app.map.MapCommandsKt;
import app.changedestination.ChangeDestinationInteractor;
import app.changedestination.ChangeDestinationPresenter;
import app.changedestination.FavoriteContainerAnimationListener;
import app.changedestination.GatePickerListener;
import app.changedestination.LocationUpdateConsumer;
import app.changedestination.SubmitLayoutAnimationListener;
import app.changedestination.SubmitLayoutSafeAnimationListener;
import app.deeplink.NoInternetDialog;
import app.deeplink.ReportManagerHelper;

import androidx.core.view.GestureDetectorCompat;

import java.util.List;

public class ChangeDestinationView extends ConstraintLayout implements BaseView<ChangeDestinationPresenter>, View.OnTouchListener {
    @BindView(R.id.view_change_destination_pin_marker)
    public ImageView pinMarker;
    @BindView(R.id.view_change_destination_center_shadow_iv)
    public ImageView pinMarkerShadowIv;
    @BindView(R.id.view_change_destination_center_dot_iv)
    public ImageView pinMarkerDotIv;
    @BindView(R.id.view_change_destination_mapbox_copyright_tv)
    public AppCompatTextView mapBoxCopyrightTv;
    @BindView(R.id.view_change_destination_inputbar)
    public ViewGroup inputBarAddressLayout;
    @BindView(R.id.view_change_destination_inputbar_button)
    public AppCompatButton inputBarAddress;
    @BindView(R.id.view_change_destination_frequent_point_container)
    public View frequentPointContainer;
    @BindView(R.id.view_change_destination_frequent_point_item1)
    public AppCompatTextView frequentPointItem1;
    @BindView(R.id.view_change_destination_frequent_point_item2)
    public AppCompatTextView frequentPointItem2;
    @BindView(R.id.view_change_destination_frequent_point_items_seprator)
    public View frequentPointItemsSeprator;
    @BindView(R.id.view_change_destination_bottom_ui_container)
    public MotionLayout bottomUIContainer;
    @BindView(R.id.view_change_destination_search_divider)
    public View searchDivider;
    @BindView(R.id.view_change_destination_gateway_selector)
    public NumberPicker gatewaySelector;
    @BindView(R.id.view_change_destination_favorites_container_layout)
    public LinearLayout favoriteContainer;
    @BindView(R.id.view_change_destination_submit_layout)
    public LinearLayout submitLayout;

    /**
     * Set only through setPresenter. Every click handler checks it for null, so taps before it is
     * set are ignored.
     */
    public ChangeDestinationPresenter presenter;
    /**
     * Holds the ButterKnife binding made in onFinishInflate. It is released and nulled in
     * onDetachedFromWindow, so unbinding happens at most once.
     */
    public Unbinder unbinder;
    // Only single taps are reported as handled
    public GestureDetectorCompat gestureHelper = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true here makes gestureHelper.onTouchEvent return true for the up event
            // that ends a tap, which is how onTouch tells a tap from a swipe.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    /**
     * Created in onFinishInflate and cleared on detach. The no-location and permission dialog
     * methods check it for null, so after detach they do nothing.
     */
    public NoInternetDialog dialogManager;
    /**
     * Starts true to match the MotionLayout start state. Only transitionListener and its completed
     * transitions change it.
     */
    public Boolean frequentPointsVisible = true;
    /**
     * Each dialog reference is kept only while its dialog is meant to be up. The matching dismiss
     * method nulls it, and the update methods act only when it is non-null and showing.
     */
    public ChangeDestinationPriceDialog newPriceDialog;
    public ChangeDestinationStatusDialog informDriverDialog;
    public ChangeDestinationStatusDialog pendingDialog;

    // Tracks whether the bottom container shows the frequent points (start state) or not (end state)
    public MotionLayout.TransitionListener transitionListener = new MotionLayout.TransitionListener() {
        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int endId) {
            // Completing at any other state id leaves the flag as it was.
            if (endId == R.id.end) {
                frequentPointsVisible = false;
            } else if (endId == R.id.start) {
                frequentPointsVisible = true;
            }
        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

        }
    };

    public ChangeDestinationView(Context context) {
        super(context);
    }

    public ChangeDestinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeDestinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.view_change_destination_mylocation_iv)
    public void onMyLocationClick() {
        // Works only when both presenter and interactor exist. It first asks for the area gateway
        // to be refreshed, then centres the map on the last known location.
        if (presenter != null && presenter.getInteractor() != null) {
            ChangeDestinationInteractor interactor = presenter.getInteractor();
            interactor.areaGatewayObserver.updateAreaGateway();
            final Location location = interactor.locationDataManager.getLocation();
            // With no last known location, the camera stays put, but the subscription or refresh
            // below still runs, so a later fix can arrive.
            if (location != null)
                MapCommandsKt.moveAnimatedWithZoom(interactor.mapModule, interactor.mapParentId, location.getLatitude(), location.getLongitude(), 15.5f, -1.0f);
            // The first tap subscribes to location updates, stores the subscription in
            // interactor.disposable and registers it with the interactor. Any later tap sees it
            // non-null and only asks for a refresh, so taps never stack subscriptions.
            if (interactor.disposable == null)
                interactor.addDisposable(interactor.disposable = interactor.locationDataManager.getLocationObservable(true)
                        .subscribe(new LocationUpdateConsumer(interactor)));
            else
                interactor.locationDataManager.refreshLocation(true);
        }
    }

    @OnClick(R.id.view_change_destination_pin)
    public void onPinClick() {
        handlePinAction(true);
    }

    @OnClick(R.id.view_change_destination_submit_button)
    public void onSubmitClick() {
        handlePinAction(false);
    }

    // Reports which control confirmed the pin, then hands the confirmation to the interactor and presenter
    public final void handlePinAction(final boolean isPinClick) {
        // The analytics event is sent first. Then the interactor is told the pin was submitted,
        // before presenter.submitPin runs. With no presenter, nothing is sent at all.
        if (presenter != null) {
            if (isPinClick) {
                AnalyticsEvent event = EventOutlines.buildSingleKeyValue("ChangeDestination", "setPinClick");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", event);
            } else {
                AnalyticsEvent event = EventOutlines.buildSingleKeyValue("ChangeDestination", "setPinCTA");
                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", event);
            }
            // A missing interactor skips only the onPinSubmitted notification. submitPin still
            // runs.
            if (presenter.getInteractor() != null)
                presenter.getInteractor().onPinSubmitted();
            presenter.submitPin();
        }
    }

    @OnClick(R.id.view_change_destination_favorites_container_layout_imageview)
    public void onFavoriteClick() {
        if (presenter != null)
            presenter.toggleFavoriteContainer();
    }

    @OnClick(R.id.view_change_destination_cancel_button)
    public void onCloseClick() {
        if (presenter != null)
            presenter.closeScreen();
    }

    @SuppressWarnings("unused")
    @Override
    public void setPresenter(final ChangeDestinationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Must come before the lines below, because the bound fields are null until bind fills
        // them.
        unbinder = ButterKnife.bind(this, this);
        dialogManager = new NoInternetDialog(getContext());

        // All three views share this class's onTouch, so swipes that start on them also reach the
        // bottom MotionLayout.
        inputBarAddress.setOnTouchListener(this);
        frequentPointItem1.setOnTouchListener(this);
        frequentPointItem2.setOnTouchListener(this);

        // Registering here keeps frequentPointsVisible in step with every completed transition,
        // including those that touches start.
        bottomUIContainer.setTransitionListener(transitionListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and the reset make a second detach a no-op instead of a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        dialogManager = null;
    }

    public void showToast(String message) {
        // A null or empty message shows nothing.
        if (getContext() != null && message != null && !message.isEmpty())
            TallanoToast.makeText(getContext(), message).show();
    }

    public void showToast(String message, int color) {
        if (getContext() != null && getResources() != null && message != null && !message.isEmpty())
            TallanoToast.makeText(getContext(), message).textColor(ViewResourcesKt.getColor(this, color)).show();
    }

    public void showToast(@StringRes int messageResId) {
        // Whatever text the helper returns goes through the String overload, so a null or empty
        // result shows no toast.
        if (getContext() != null)
            showToast(ViewResourcesKt.getString(this, messageResId, ""));
    }

    public void showToast(@StringRes int messageResId, int color) {
        if (getContext() != null)
            showToast(ViewResourcesKt.getString(this, messageResId, ""), color);
    }

    public void showNoLocationDialog(View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        if (getContext() == null)
            return;
        // After detach, dialogManager is null and the call is dropped.
        if (dialogManager != null)
            dialogManager.showNoLocationDialog(negativeListener, positiveListener);
    }

    public void showNoPermissionDialog(View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // Unlike the no-location variant, this one does not check the context; it relies only on
        // dialogManager being non-null.
        if (dialogManager != null)
            dialogManager.showNoPermissionDialog(negativeListener, positiveListener);
    }

    public void cancelNoLocationDialog() {
        if (getContext() == null)
            return;
        if (dialogManager != null)
            dialogManager.dismissNoLocationDialog();
    }

    public void startPriceLoadingNewPriceDialog() {
        // These loading and update calls act only while the current price dialog is showing. A
        // dialog that is absent or already closed ignores them.
        if (newPriceDialog != null && newPriceDialog.isShowing())
            newPriceDialog.startPriceLoading();
    }

    public void updateNewPriceDialog(final double priceCalculationId, final boolean zoneChanged,
                                     final int newZoneId, final String newZoneName) {
        if (newPriceDialog != null && newPriceDialog.isShowing()) {
            newPriceDialog.updatePrice(priceCalculationId, zoneChanged, newZoneId, newZoneName);
        }
    }

    public void startSubmitLoadingNewPriceDialog() {
        if (newPriceDialog != null && newPriceDialog.isShowing())
            newPriceDialog.startSubmitLoading();
    }

    public void stopSubmitLoadingNewPriceDialog() {
        if (newPriceDialog != null && newPriceDialog.isShowing())
            newPriceDialog.stopSubmitLoading();
    }

    public void dismissNewPriceDialog() {
        // Dismisses and cancels, then drops the reference so the next showNewPriceDialog builds a
        // fresh dialog. If the dialog is not showing, nothing changes, including the reference.
        if (newPriceDialog != null && newPriceDialog.isShowing()) {
            newPriceDialog.dismiss();
            newPriceDialog.cancel();
            newPriceDialog = null;
        }
    }

    public void showNewPriceDialog(Double oldPrice, boolean isZoneChanged,
                                   ChangeDestinationPriceDialog.PriceDialogListener dialogListener) {
        if (getContext() == null)
            return;
        // Each call overwrites newPriceDialog with the dialog returned by getInstance. From then
        // on, the update and dismiss methods act on that one.
        newPriceDialog = ChangeDestinationPriceDialog.getInstance(getContext())
                .setOldPrice(oldPrice)
                .setShouldShowOptionsDescription(isZoneChanged)
                .setDialogListener(dialogListener);
        newPriceDialog.show();
    }

    public void dismissPendingDialog() {
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
            pendingDialog.cancel();
            pendingDialog = null;
        }
    }

    public void showPendingDialog(ChangeDestinationStatusDialog.DialogListener dialogListener) {
        if (getContext() == null)
            return;
        pendingDialog = ChangeDestinationStatusDialog.getInstance(getContext())
                .setDialogListener(dialogListener)
                .setType(ChangeDestinationStatusDialog.TYPE_PENDING);
        pendingDialog.show();
    }

    public void dismissInformDriverDialog() {
        if (informDriverDialog != null && informDriverDialog.isShowing()) {
            informDriverDialog.dismiss();
            informDriverDialog.cancel();
            informDriverDialog = null;
        }
    }

    public void showInformDriverDialog(ChangeDestinationStatusDialog.DialogListener dialogListener) {
        if (getContext() == null)
            return;
        informDriverDialog = ChangeDestinationStatusDialog.getInstance(this.getContext())
                .setType(ChangeDestinationStatusDialog.TYPE_INFORM)
                .setDialogListener(dialogListener);
        // Not cancelable, so back presses and outside touches cannot close it. It goes away
        // through dismissInformDriverDialog or whatever the listener does.
        informDriverDialog.setCancelable(false);
        informDriverDialog.show();
    }

    public void showSubmitLayout() {
        ViewExtensions.visible(submitLayout);
    }

    public void showFavoriteContainer() {
        ViewExtensions.visible(favoriteContainer);
    }

    public void showMapBoxCopyright() {
        ViewExtensions.visible(mapBoxCopyrightTv);
    }

    public void hideMapBoxCopyright() {
        ViewExtensions.gone(mapBoxCopyrightTv);
    }

    public void animateAndShowSubmitLayout() {
        // Falls back to a 0 margin when resources are unavailable. The animator below then runs
        // from 0 to the container's width.
        int desMargin = 0;
        if (getContext() != null && getContext().getResources() != null)
            desMargin = ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen.margin_medium);
        // Runs from margin to margin plus the favorite container's measured width. For example, a
        // 16 px margin and a 120 px width give 16 to 136 over 200 ms.
        // FavoriteContainerAnimationListener receives each value.
        ValueAnimator favContainerAnimator = ValueAnimator.ofInt(desMargin, desMargin + favoriteContainer.getMeasuredWidth());
        favContainerAnimator.setDuration(200);
        favContainerAnimator.setInterpolator(new DecelerateInterpolator());

        favContainerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The favorite container is made gone only at the end, so it stays visible while
                // it slides. The null check covers an end that arrives after unbinding.
                if (favoriteContainer != null)
                    ViewExtensions.gone(favoriteContainer);
            }
        });
        FavoriteContainerAnimationListener submitLayoutListener = new FavoriteContainerAnimationListener(this);
        favContainerAnimator.addUpdateListener(submitLayoutListener);


        // Runs from minus the submit layout's measured width to 0. A 300 px layout goes from -300
        // to 0. Each value goes to SubmitLayoutAnimationListener.
        ValueAnimator submitAnimator = ValueAnimator.ofInt(-submitLayout.getMeasuredWidth(), 0);
        submitAnimator.setDuration(200);
        submitAnimator.setInterpolator(new DecelerateInterpolator());
        SubmitLayoutAnimationListener submitLayoutAnimationListener = new SubmitLayoutAnimationListener(this);
        submitAnimator.addUpdateListener(submitLayoutAnimationListener);
        // The submit layout is made visible when its animation starts, so it is on screen for the
        // whole slide rather than popping in at the end.
        submitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showSubmitLayout();
            }
        });

        // Both animators share the same 200 ms duration and interpolator, and playTogether starts
        // them at once, so the two bars move in step.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(favContainerAnimator, submitAnimator);
        set.start();
    }

    public void animateAndShowFavoriteContainer() {
        int desMargin = 0;
        // desMargin is fixed at 0 here, so the submit layout's values run from 0 to minus its
        // measured width. Each value goes to SubmitLayoutSafeAnimationListener.
        ValueAnimator submitAnimator = ValueAnimator.ofInt(desMargin, -desMargin - submitLayout.getMeasuredWidth());
        submitAnimator.setDuration(200);
        submitAnimator.setInterpolator(new DecelerateInterpolator());
        SubmitLayoutSafeAnimationListener submitLayoutSafeAnimationListener = new SubmitLayoutSafeAnimationListener(this);
        submitAnimator.addUpdateListener(submitLayoutSafeAnimationListener);

        ValueAnimator favContainerAnimator =
                ValueAnimator.ofInt(desMargin + favoriteContainer.getMeasuredWidth(), desMargin);
        favContainerAnimator.setDuration(200);
        favContainerAnimator.setInterpolator(new DecelerateInterpolator());
        favContainerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The container is placed at its own width before it is made visible, so it first
                // appears at the far end of its path instead of at its final spot.
                favoriteContainer.setX(favoriteContainer.getMeasuredWidth());
                showFavoriteContainer();
            }
        });
        // The favorite container's X is set directly to each value. A 120 px wide container moves
        // from 120 to 0.
        favContainerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newX = (Integer) animation.getAnimatedValue();
                favoriteContainer.setX(newX);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(submitAnimator, favContainerAnimator);
        set.start();
    }
    

    @Override
    public synchronized boolean onTouch(final View v, final MotionEvent event) {
        // Every event is forwarded to the bottom MotionLayout first, so a drag that starts on the
        // input bar or a frequent point can still drive its transition.
        bottomUIContainer.onTouchEvent(event);
        // Only a completed tap on the address button goes further. Taps on the frequent points,
        // and every non-tap event, stop here.
        if (!gestureHelper.onTouchEvent(event) || v.getId() != R.id.view_change_destination_inputbar_button) {
            return false;
        }
        if (presenter != null && presenter.getInteractor() != null) {
            presenter.getInteractor().navigateToSearch();
        }

        // Always returns false, so the touched view still gets the event for its own pressed state
        // and click handling.
        return false;
    }

    public void setAddressInputBarText(String address, boolean isSearchResult, boolean isFavorite) {
        // A null or empty address leaves the bar's text, color and icons as they were.
        if (address == null || address.isEmpty())
            return;
        if (isSearchResult)
            inputBarAddress.setTextColor(ViewResourcesKt.getColor(this, R.color.grayish_brown));
        else
            inputBarAddress.setTextColor(ViewResourcesKt.getColor(this, R.color.ash_gray));

        // Only the start icon changes (star for a favorite, destination marker otherwise). The end
        // icon is always the search icon.
        if (isFavorite) {
            inputBarAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star_outline_16, 0, R.drawable.ic_search_inputbar, 0);
        } else {
            inputBarAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inputbar_destination, 0, R.drawable.ic_search_inputbar, 0);
        }
        inputBarAddress.setText(address);
    }

    public void makePinSmall() {
        if (pinMarker.getVisibility() == VISIBLE) {
            // A pivot at the top centre keeps the pin's top edge fixed while it shrinks.
            pinMarker.setPivotY(0);
            pinMarker.setPivotX(pinMarker.getMeasuredWidth() / 2f);
            // Lifts the pin by a sixth of its height and scales it to 85%. A 120 px pin moves up
            // 20 px. Pins that are not VISIBLE are not animated.
            pinMarker.animate().translationY(-(pinMarker.getMeasuredHeight() / 6f)).scaleX(0.85f).scaleY(0.85f).setDuration(200).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
        }
        if (pinMarkerShadowIv.getVisibility() == VISIBLE) {
            pinMarkerShadowIv.setPivotY(pinMarkerShadowIv.getMeasuredHeight() / 2f);
            pinMarkerShadowIv.setPivotX(pinMarkerShadowIv.getMeasuredWidth() / 2f);
            // The shadow grows to twice its size about its centre and fades to 45% opacity, over
            // the same 200 ms as the pin.
            pinMarkerShadowIv.animate().scaleX(2.0f).scaleY(2.0f).alpha(0.45f).setDuration(200).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
        }
        // The dot is shown whatever the pin and shadow visibility, since these checks cover only
        // the two animations.
        pinMarkerDotIv.setVisibility(VISIBLE);
    }

    public void makePinNormal() {
        if (pinMarker.getVisibility() == VISIBLE) {
            pinMarker.setPivotY(0);
            pinMarker.setPivotX(pinMarker.getMeasuredWidth() / 2f);
            pinMarker.animate().translationY(0).scaleX(1.0f).scaleY(1.0f).setDuration(200).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
        }
        if (pinMarkerShadowIv.getVisibility() == VISIBLE) {
            pinMarkerShadowIv.setPivotY(pinMarkerShadowIv.getMeasuredHeight() / 2f);
            pinMarkerShadowIv.setPivotX(pinMarkerShadowIv.getMeasuredWidth() / 2f);
            pinMarkerShadowIv.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
        }
        // Animates back to identity translation, scale and alpha. INVISIBLE hides the dot but
        // keeps its space in the layout.
        pinMarkerDotIv.setVisibility(INVISIBLE);
    }

    public boolean isSubmitLayoutFullyOnScreen() {
        // Exact comparison with 0, so a submit layout caught mid-slide, such as at X -12, counts
        // as not fully on screen.
        return submitLayout != null && submitLayout.getX() == 0;
    }

    public boolean isFavoriteContainerShowing() {
        return favoriteContainer != null && favoriteContainer.getVisibility() == VISIBLE;
    }

    public void makeFrequentPointContainerDisappear() {
        ViewExtensions.gone(frequentPointContainer);
    }

    public void makeFrequentPointContainerAppear() {
        ViewExtensions.visible(frequentPointContainer);
    }

    public void showFrequentPoints(final List<FrequentPointModel> points) {
        // A null list changes nothing. An empty list only hides the separator and leaves the
        // container and texts as they were. Only the first two points are used, and the second
        // item is hidden when there is one point.
        if (points != null) {
            // The separator is hidden first, and only a second point turns it back on.
            ViewExtensions.gone(frequentPointItemsSeprator);
            if (points.size() > 0) {
                ViewExtensions.visible(frequentPointContainer);
                frequentPointItem1.setText(points.get(0).getShortName());
            }
            if (points.size() > 1) {
                ViewExtensions.visible(frequentPointItem2);
                ViewExtensions.visible(frequentPointItemsSeprator);
                frequentPointItem2.setText(points.get(1).getShortName());
            } else if (points.size() == 1) {
                ViewExtensions.gone(frequentPointItem2);
            }
        }
    }

    public void showGatewaySelector(List<Gate> gates) {
        // The shared helper is given the picker, the divider, the gate list and the full picker
        // height in pixels from resources.
        NoInternetDialog.showGatewaySelector(gatewaySelector, searchDivider,
                gates, ViewResourcesKt.getDimensionPixelSize(getResources(), R.dimen.gateway_selector_height));
        // Each call installs a new listener holding this gate list, which replaces the one from
        // any earlier call.
        gatewaySelector.setOnValueChangedListener(new GatePickerListener(this, gates));
    }

    public void hideGatewaySelector() {
        // Animates the picker's height from the configured value down to 0. The divider is hidden
        // at once, without waiting for the animation.
        NoInternetDialog.animateGatewaySelectorHeight(
                gatewaySelector, ViewResourcesKt.getDimensionPixelSize(getResources(), R.dimen.gateway_selector_height), 0);
        ViewExtensions.gone(searchDivider);
    }

    public void changeGatewaySelectorValue(int gatePosition) {
        // Sets the picker's value directly to the given gate position.
        gatewaySelector.setValue(gatePosition);
    }

    public void hideFrequentPoints() {
        // Acts only when the last completed transition left the frequent points showing.
        // Otherwise, calling it again at the end state changes nothing.
        if (frequentPointsVisible)
            bottomUIContainer.transitionToEnd();
    }
}
