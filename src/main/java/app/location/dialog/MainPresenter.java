/*
 * Drives the main map screen's location-selection UI. Ride-state callbacks show or hide the origin
 * and destination selector buttons, the selector shadow and dot, and the my-location control, and
 * other calls open no-location, no-permission, ride-cancel, update, what's-new and
 * inaccurate-origin dialogs or queue coach marks. onInitialize must run first: it injects
 * coachMarkManager and reportManagerHelper, hooks the drawer bottom sheet callback and adds a
 * layout listener that release removes. Selector clicks pass from the view to the interactor. One
 * Handler times the delayed selector changes.
 */
package app.location.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.ChangeLogItem;
import cab.snapp.passenger.data.models.OptionalConfig;
import cab.snapp.cab.units.main.MainView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.map.ride.MapPaddings;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewResourcesKt;
import shared.app.dialogs.AppDialog;
import shared.core.dialog.content.types.TextDialogContent;
import app.deeplink.LocaleUtils;
import app.deeplink.NoInternetDialog;
import app.coachmark.CoachMark;
import app.coachmark.CoachMarkCategory;
import app.coachmark.CoachMarkManager;
import app.coachmark.CoachMarkOptions;
import app.coachmark.CoachMarkPosition;
import app.deeplink.ReportManagerHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView, LocationDialogInteractor> {

    /**
     * Milliseconds passed to handler.postDelayed by hideOriginState and showDestinationSelector.
     */
    public static final int DELAY_TO_HIDE_LOCATION_SELECTOR = 400;
    public static final int DELAY_TO_SHOW_DESTINATION_SELECTOR = 300;
    /**
     * Passed to setDelay of the snap-to-road and origin-pin coach mark builders.
     */
    public static final int DELAY_COACH_MARK_TAP_TARGET_FOR_SNAP_TO_ROAD = 1000;
    public static final int DELAY_COACH_MARK_TAP_TARGET_FOR_ORIGIN_PIN = 2000;

    /**
     * Both injected fields stay null until onInitialize injects them; handlePinShowCase,
     * showSnapToRoadShowCase and onMyLocationClicked dereference them without checks.
     */
    @Inject
    public CoachMarkManager coachMarkManager;

    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Taken from the view in onInitialize and may be null, so every drawer method checks it first.
     */
    public BottomSheetBehavior drawerBottomSheetBehavior;

    /**
     * Flipped to true on the first global layout and never reset here.
     */
    public boolean layoutCompleted = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Shared guard so at most one no-location or no-permission dialog opens; only
     * onMyLocationClicked clears it.
     */
    public boolean noLocationDialogShown = false;
    public boolean everInaccurateOriginDialogShown = false;

    /**
     * Created with the constructing thread's Looper, so posted runnables run on that thread.
     */
    public Handler handler = new Handler();

    public OptionalConfig config;

    /**
     * Held in a field so showOriginSelector can remove this exact pending callback.
     */
    public Runnable showDestinationSelectorRunnable = new ShowSelectorButtonsRunnable(this);

    /**
     * These listeners are built once and reused each time a no-location or no-permission dialog is
     * shown.
     */
    public View.OnClickListener locationRetryClickListener = new LocationSettingsClickListener(this);

    public View.OnClickListener locationDismissClickListener = new LocationDialogCancelListener(this);

    public View.OnClickListener permissionSettingsClickListener = new AppSettingsClickListener(this);

    public View.OnClickListener permissionDismissClickListener = new LocationDialogNegativeListener(this);

    public void setHasDeeplink(boolean hasDeeplink) {
    }

    /**
     * Only expanded and collapsed swap; dragging, settling or hidden states leave the sheet
     * unchanged.
     */
    public void onToggleDrawer() {
        if (drawerBottomSheetBehavior != null) {
            if (drawerBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                drawerBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (drawerBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                drawerBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void onClosingSideMenu() {
        if (drawerBottomSheetBehavior != null) {
            drawerBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public boolean isDrawerOpened() {
        return drawerBottomSheetBehavior != null
            && drawerBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void onInitialize(boolean isPushEnabled) {
        // An early return here skips injection, leaving coachMarkManager and reportManagerHelper
        // null.
        if (getView() == null || getView().getContext() == null) {
            return;
        }

        BaseApplication.get().getAppComponent().inject(this);

        //Init the panelSlideListener
        drawerBottomSheetBehavior = getView().getDrawerBottomSheetBehavior();
        if (drawerBottomSheetBehavior != null) {
            // Only settled expanded and collapsed states reach the interactor, so a setState from
            // onToggleDrawer is reported once it settles.
            drawerBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View view, int newState) {

                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        if (getInteractor() != null) {
                            getInteractor().handleDrawerOpened();
                        }
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (getInteractor() != null) {
                            getInteractor().handleDrawerClosed();
                        }
                    }
                }

                @Override
                public void onSlide(View view, float slideOffset) {
                }
            });
        }

        // Kept in a field so release can detach the same instance.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (getView() == null) {
                    return;
                }

                if (!layoutCompleted) {
                    layoutCompleted = true;
                }
            }
        };
        // Adding a listener to a dead ViewTreeObserver throws IllegalStateException, hence the
        // isAlive check.
        if (getView().getViewTreeObserver().isAlive()) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void onIdle() {
        // Idle and finished restore the origin state and my-location; accepted, arrived and
        // boarded hide both.
        showOriginState();
        if (getView() != null) {
            getView().showMyLocation();
        }
    }

    public void onRideAccepted() {
        if (getView() != null) {
            hideOriginState();
            getView().hideMyLocation();
        }
    }

    public void onDriverArrived() {
        if (getView() != null) {
            hideOriginState();
            getView().hideMyLocation();
        }
    }

    public void onPassengerBoarded() {
        if(getView() != null) {
            hideOriginState();
            getView().hideMyLocation();
        }
    }

    public void onFinished() {
        showOriginState();

        if (getView() != null) {
            getView().showMyLocation();
        }
    }

    public final void showOriginState () {
        if (getView() != null){
            showOriginSelector();
            getView().showLocationSelectorShadow();
            getView().showLocationSelectorDot();
        }
    }

    public final void hideOriginState () {
        if (getView() != null) {
            getView().getOriginSelectorBtn().setVisibility(View.GONE);
            // The origin button hides at once, while a new HideDestinationButtonRunnable is posted
            // 400 ms later.
            handler.postDelayed(new HideDestinationButtonRunnable(this), DELAY_TO_HIDE_LOCATION_SELECTOR);

            getView().hideLocationSelectorShadow();
            getView().hideLocationSelectorDot();
        }
    }

    public void onOriginSelected() {
        if(getView() != null) {
            // Moves to the destination step: the destination selector is scheduled and the shadow
            // and dot stay visible.
            showDestinationSelector();
            getView().showLocationSelectorShadow();
            getView().showLocationSelectorDot();
        }

        if(getView() != null)
            getView().showMyLocation();
    }

    public void onDestinationSelected() {
        // Selecting a destination hides the selectors just as the ride-accepted state does.
        hideOriginState();
        if(getView() != null)
            getView().hideMyLocation();
    }

    public View getFooterContainerView() {
        return getView() != null ? getView().getFooterContainerView() : null;
    }

    public View getHeaderContainerView() {
        return getView() != null ? getView().getHeaderContainerView() : null;
    }

    public Observable<MapPaddings> getMapPaddingsObservable() {
        // With no view the caller gets an Observable that completes without emitting rather than
        // null.
        return getView() != null ? getView().mapPaddingsSignal() : Observable.empty();
    }

    public boolean isEverInaccurateOriginDialogShown() {
        return everInaccurateOriginDialogShown;
    }

    public void showDestinationSelector() {
        if (getView() == null || getView().getResources() == null) {
            return;
        }
        // Any running animation is cleared first; the button is enabled now but
        // showDestinationSelectorRunnable is posted to run 300 ms later.
        getView().getDestinationSelectorBtn().clearAnimation();
        handler.postDelayed(showDestinationSelectorRunnable, DELAY_TO_SHOW_DESTINATION_SELECTOR);
        getView().getDestinationSelectorBtn().setEnabled(true);
    }

    public void showOriginSelector() {
        if (getView() == null || getView().getResources() == null) {
            return;
        }

        // Cancels a destination show still pending from showDestinationSelector so it cannot run
        // after returning to the origin step.
        handler.removeCallbacks(showDestinationSelectorRunnable);
        getView().getOriginSelectorBtn().clearAnimation();
        getView().getDestinationSelectorBtn().setVisibility(View.GONE);
        getView().getOriginSelectorBtn().setVisibility(View.VISIBLE);
        getView().getOriginSelectorBtn().setEnabled(true);
    }

    public void showRideCancellationMessage(String message) {
        if (getView() == null) {
            return;
        }
        // A null or empty message falls back to the ride_canceled_by_driver string.
        String lastWords = message == null || message.isEmpty() ? ViewResourcesKt.getString(getView(), R.string.ride_canceled_by_driver, "") : message;
        AppDialog errorDialog = new AppDialog.DialogBuilder(getView().getContext())
                .setDialogTitle(R.string.main_view_cancel_ride_label)
                .isErrorInformation(false)
                .setTheme(1)
                .dismissOnButtonClick(401)
                .setPositiveButtonText(R.string.ok)
                .setDialogViewType(new TextDialogContent.DialogContentBuilder().setMessage(lastWords).build())
                .build();

        // The listener is set before show so it fires when this dialog appears.
        errorDialog.setOnShowListener(new RideCancelSeenListener(this));
        errorDialog.show();
    }

    public void onLocationIsUnavailable(ResolvableApiException resolvableApiException) {
        if (getView() == null) {
            return;
        }

        // Whichever of this and onPermissionRequestIsDenied runs first sets the shared flag and
        // blocks the other.
        if (noLocationDialogShown) {
            return;
        }

        noLocationDialogShown = true;
        // With a resolvable exception the retry button gets a NoLocationDialogListener holding it;
        // otherwise it gets the shared locationRetryClickListener.
        if (resolvableApiException == null) {
            getView().showNoLocationDialog(locationRetryClickListener, locationDismissClickListener);
        } else {
            getView().showNoLocationDialog(new NoLocationDialogListener(this, resolvableApiException), locationDismissClickListener);
        }
    }

    public void onPermissionRequestIsDenied() {
        if (getView() == null) {
            return;
        }

        if (noLocationDialogShown) {
            return;
        }

        noLocationDialogShown = true;
        getView().showNoPermissionDialog(permissionSettingsClickListener, permissionDismissClickListener);
    }

    public void onHandleClickOfOriginPin() {
        if (getView() != null) {
            // The click goes through the view's presenter field rather than calling this instance
            // directly.
            getView().presenter.onOriginSelectorClick();
        }
    }

    public void onHandleClickOfDestinationPin() {
        if (getView() != null) {
            getView().presenter.onDestinationSelectorClick();
        }
    }

    public void onMapStartMoving() {
        if (getView() != null) {
            getView().makePinSmall();
        }
    }

    public void onMapStoppedMoving() {
        if (getView() != null) {
            getView().makePinNormal();
        }
    }

    public void release() {
        if ((layoutListener != null) && (getView() != null)) {
            // If the view is gone by now, the listener is not removed.
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public boolean isOverTheMapNavigationInEmptyState() {
        if (getInteractor() == null) {
            return false;
        }

        return getInteractor().isOverTheMapNavigationInEmptyState();
    }

    public void onOriginSelectorClick() {
        if (getInteractor() != null) {
            getInteractor().handleLocationSelected();
        }
    }

    public void onDestinationSelectorClick() {
        if (getInteractor() != null) {
            // Origin and destination clicks both reach the same interactor method.
            getInteractor().handleLocationSelected();
        }
    }

    public void onMyLocationClicked() {
        // The event is sent before the interactor check, and reportManagerHelper must already be
        // injected.
        reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.UX, ReportManagerHelper.AnalyticsEvent.CLICK, "GPS Icon");

        if (getInteractor() != null) {
            // Clearing the guard lets a fresh request open the no-location or no-permission dialog
            // again.
            noLocationDialogShown = false;
            getInteractor().requestMyLocation();
        }
    }

    public void onNoInternetConnection() {

        if (getView() == null || getView().getContext() == null) {
            return;
        }

        new NoInternetDialog(getView().getContext())
                .showNoInternetDialog();
    }

    public void onOptionalConfigIsReady(OptionalConfig config) {
        // Stored for onUpdateBannerNewFeaturesBtnClicked, which does nothing until a config
        // arrives.
        this.config = config;
    }

    public void onUpdateBannerNewFeaturesBtnClicked() {
        if ((getView() != null) && (config != null)) {
            // The version name fills the update_to_version format, and the text then passes
            // through LocaleUtils.changeNumbersBasedOnCurrentLocale.
            String title = String.format(ViewResourcesKt.getString(getView(), R.string.update_to_version, ""), config.getVersionName());
            getView().showUpdateDialog(R.drawable.ic_time, title == null ? "" : LocaleUtils.changeNumbersBasedOnCurrentLocale(title),
                    config.getChanges(), R.string.start_update, new UpdateStartClickListener(this), R.string.dont_want_now, new UpdateDenyClickListener(this));
        }
    }

    public void onShowUpdateBannerBeforeRide() {
        if (getView() != null) {
            // Before-ride and in-ride banners both go to the top.
            getView().showUpdateBannerAtTop();
        }
    }

    public void onShowUpdateBannerInRide() {
        if (getView() != null) {
            getView().showUpdateBannerAtTop();
        }
    }

    public void onHideUpdateBanner() {
        if (getView() != null) {
            getView().hideUpdateBanner();
        }
    }

    public void onUpdateDestinationLocationSelectorContentDescription(int resId) {
        if (getView() != null) {
            getView().setDestinationLocationSelectorContentDescription(resId);
        }
    }

    public void onUpdateOriginLocationSelectorContentDescription(int resId) {
        if (getView() != null) {
            getView().setOriginLocationSelectorContentDescription(resId);
        }
    }

    public void onWhatsNewDataReady(List<ChangeLogItem> changeLogItems) {
        if ((changeLogItems != null) && (!changeLogItems.isEmpty())) {
            // Null items and null or empty messages are dropped; for items "Fix", null and "" only
            // "Fix" is shown, yet both listeners get all three original items.
            ArrayList<String> changeLogModels = new ArrayList<>();
            for (ChangeLogItem item : changeLogItems) {
                if ((item != null) && (item.getMessage() != null) && (!TextFormatKt.isNullOrEmpty(item.getMessage()))) {
                    changeLogModels.add(item.getMessage());
                }
            }

            // No dialog opens when every message was filtered out.
            if (!changeLogModels.isEmpty()) {
                if (getView() != null) {
                    getView().showWhatsNewDialog(R.mipmap.ic_launcher, ViewResourcesKt.getString(getView(), R.string.new_version_changes, ""), changeLogModels,
                            R.string.got_it, new WhatsNewDismissListener(this, changeLogItems), new ChangeLogDismissListener(this, changeLogItems));
                }
            }
        }
    }

    public void handleInaccurateOriginSelectedLocation() {
        if (getView() != null) {
            getView().showInaccurateOriginLocationDialog();
            // The flag is set only when a view was present to show the dialog.
            everInaccurateOriginDialogShown = true;
        }
    }

    public void handlePinShowCase() {
        if (getView() == null || getView().locationSelectorShadowIv == null) {
            return;
        }

        // The coach mark is queued only while the selector shadow is visible, meaning the origin
        // state is showing.
        if (getInteractor() != null && getView() != null && getView().locationSelectorShadowIv.getVisibility() == View.VISIBLE) {
            // Read before add, so it reflects earlier showings rather than this one.
            boolean isShowCaseSeen = coachMarkManager.hasShownEver("show_case_origin_pin");
            coachMarkManager.add(new CoachMarkOptions.Builder("show_case_origin_pin", CoachMarkCategory.MAIN)
                    .setTitle(ViewResourcesKt.getString(getView(), R.string.pick_origin, ""))
                    .setDescription(ViewResourcesKt.getString(getView(), R.string.pin_show_case_desc, ""))
                    .setDelay(DELAY_COACH_MARK_TAP_TARGET_FOR_ORIGIN_PIN)
                    .setPosition(CoachMarkPosition.BOTTOM)
                    .setView(getView().pinContainerView)
                    .build(), new CoachMark.CoachMarkListenerAdapter() {
                @Override
                public void onCoachMarkDismissed() {
                    if (getInteractor() != null) {
                        getInteractor().handleShowcaseFinished();
                    }
                }
            });

            // A coach mark shown before still gets queued, but the interactor hears the showcase
            // finished right away without waiting for the dismissal callback.
            if (isShowCaseSeen) {
                if (getInteractor() != null) {
                    getInteractor().handleShowcaseFinished();
                }
            }
        }
    }

    public void showSnapToRoadShowCase() {
        if (getView() == null || getView().pinContainerView == null) {
            return;
        }

        // The cast needs the view's context to be an Activity, or it throws ClassCastException.
        coachMarkManager.add(new CoachMarkOptions.Builder("show_case_snap_to_road", CoachMarkCategory.MAIN)
                .setTitle(ViewResourcesKt.getString(getView(), R.string.snap_to_road, ""))
                .setDescription(ViewResourcesKt.getString(getView(), R.string.snap_to_road_show_case_desc, ""))
                .setDelay(DELAY_COACH_MARK_TAP_TARGET_FOR_SNAP_TO_ROAD)
                .setActivity((Activity) getView().getContext())
                .setView(getView().pinContainerView)
                .build());
    }
}
