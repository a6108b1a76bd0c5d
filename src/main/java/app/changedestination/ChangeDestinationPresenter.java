/*
 * Turns interactor results into view actions for the change-destination screen and runs the
 * new-price dialog flow. showNewPriceDialog2 opens the dialog with the stored price and boarding
 * flag: confirming submits the interactor's last priceRequest, cancelling closes the screen, and
 * refresh asks for a new price. The presenter tracks whether frequent points exist and whether a
 * gateway is available, so the frequent-point container is hidden while the gateway selector is
 * up. It also maps location, price and submit failures to dialogs and toasts, reading and writing
 * the interactor's public fields directly.
 */
package app.changedestination;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.galdeto.passenger.R;

import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;
import app.ui.animation.AndroidUtilsKt;
import shared.json.AnalyticsEvent;
import shared.report.event.util.EventOutlines;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;
import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationPriceDialog;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

public class ChangeDestinationPresenter extends BasePresenter<ChangeDestinationView, ChangeDestinationInteractor> {

    /**
     * newPrice and isBoarded are both set in setMapState and passed to the new-price dialog.
     */
    public double newPrice;
    public boolean isBoarded;
    /**
     * Becomes true when the user confirms the price; the pending dialog's dismiss resets it to
     * false.
     */
    public boolean priceConfirmed;
    /**
     * hasFrequentPoints becomes true once a non-empty list is shown and is never reset in this
     * class; isGatewayAvailable follows the latest gateway callback.
     */
    public boolean hasFrequentPoints = false;
    public boolean isGatewayAvailable = false;

    /**
     * Opens the system location settings; used when the no-location dialog has no resolvable
     * exception.
     */
    public View.OnClickListener openLocationSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            view.getContext().startActivity(locationSettings);
        }
    };

    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Opens this app's details page in system settings through a package: URI.
     */
    public View.OnClickListener openAppSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", AndroidUtilsKt.getPackageName(view), null);
            intent.setData(uri);
            view.getContext().startActivity(intent);
        }
    };

    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    /**
     * Does nothing without a view. The listener's callbacks check the view and interactor again
     * because they run later, when either may be gone.
     */
    public final void showNewPriceDialog2() {
        if (getView() != null) {
            getView().showNewPriceDialog(newPrice, isBoarded, new ChangeDestinationPriceDialog.PriceDialogListener() {
                @Override
                public void onSubmitClick() {

                    AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder()
                            .addKeyValue("ChangeDestination", "NewPriceConfirm")
                            .build();

                    ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride",analyticsEvent);

                    // Set before the submit starts, so onDismiss sees a confirmed price.
                    priceConfirmed = true;
                    if (getInteractor() != null) {
                        ChangeDestinationInteractor interactor = getInteractor();
                        // Only a request built by requestChangeDestinationPrice can be submitted;
                        // clearing searchPending makes a later back press close the screen instead
                        // of reopening search.
                        if (interactor.priceRequest != null) {
                            interactor.searchPending = false;
                            if (interactor.favoriteSelectedFlag) {
                                AnalyticsEvent submitEvent = EventOutlines.buildNestedKeyValue("ChangeDestination", "FavoriteLocationSubmit[tap]", "Boarded");
                                ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride", submitEvent);
                            }
                            // The submit reply goes to ChangeDestinationAcceptConsumer and
                            // failures go to LoadErrorConsumer; onLoadError leads to
                            // showSubmitError, which stops the dialog's submit loading.
                            interactor.addDisposable(interactor.tallanoDataLayer.submitChangeDestination(interactor.rideDataManager.getRideId(),
                                    interactor.priceRequest).subscribe(new ChangeDestinationAcceptConsumer(interactor), new LoadErrorConsumer(interactor)));
                        }
                    }
                    if (getView() != null) {
                        getView().startSubmitLoadingNewPriceDialog();
                    }
                }

                @Override
                public void onCancelClick() {

                    AnalyticsEvent analyticsEvent = new JsonParams.JsonBuilder()
                            .addKeyValue("ChangeDestination", "NewPriceReject")
                            .build();

                    ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("In-ride",analyticsEvent);

                    priceConfirmed = false;
                    if (getView() != null) {
                        getView().dismissNewPriceDialog();
                    }
                    // Rejecting the price closes the whole screen, not only the dialog.
                    closeScreen();
                }

                @Override
                public void onRefreshClick() {
                    // Refresh builds a new priceRequest in the interactor and puts the dialog into
                    // its price-loading state.
                    if (getInteractor() != null) {
                        getInteractor().requestChangeDestinationPrice();
                    }
                    if (getView() != null) {
                        getView().startPriceLoadingNewPriceDialog();
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    if (!priceConfirmed) {
                        getView();
                    }
                }
            });
        }
    }

    /**
     * With no view, the price and flag are still stored. With a view but no context, the early
     * return skips storing them, so the previous values remain.
     */
    public void setMapState(boolean showCopyright, double newPrice, boolean isBoarded) {
        if (getView() != null) {
            if (getView().getContext() == null) {
                return;
            }
            if (showCopyright) {
                getView().showMapBoxCopyright();
            } else {
                getView().hideMapBoxCopyright();
            }
        }
        this.newPrice = newPrice;
        this.isBoarded = isBoarded;
    }

    public void toggleSubmitLayout() {
        if (getView() != null) {
            if (getView().isFavoriteContainerShowing()) {
                getView().animateAndShowSubmitLayout();
            } else {
                getView().showSubmitLayout();
            }
        }
    }

    public void toggleFavoriteContainer() {
        if (getView() != null) {
            if (getView().isSubmitLayoutFullyOnScreen()) {
                getView().animateAndShowFavoriteContainer();
            } else {
                getView().showFavoriteContainer();
            }
        }
    }

    /**
     * Without a gateway, the list is shown. With a gateway, it is shown and hidden again only if
     * no points were known before; if points were already known, the view is left untouched and
     * only the flag is updated.
     */
    public void showFrequentPoints(List<FrequentPointModel> frequentPoints) {
        if (getView() != null) {
            if (!isGatewayAvailable) {
                getView().showFrequentPoints(frequentPoints);
            } else if (!hasFrequentPoints) {
                getView().showFrequentPoints(frequentPoints);
                getView().makeFrequentPointContainerDisappear();
            }
            if (frequentPoints != null && !frequentPoints.isEmpty()) {
                hasFrequentPoints = true;
            }
        }
    }

    public void setAddress(String address, boolean isFavorite) {
        if (getView() != null) {
            getView().setAddressInputBarText(address, true, isFavorite);
        }
    }

    /**
     * The selection starts the price request before the dialog opens; the dialog shows the stored
     * newPrice.
     */
    public void onFrequentPointItem1Clicked() {
        if (getInteractor() != null) {
            getInteractor().selectChangeDestinationWithFirstFrequentPointItem();
        }
        showNewPriceDialog2();
    }

    public void onFrequentPointItem2Clicked() {
        if (getInteractor() != null) {
            getInteractor().selectChangeDestinationWithSecondFrequentPointItem();
        }
        showNewPriceDialog2();
    }

    /**
     * With a resolvable exception, the dialog's positive action passes it to the location manager
     * with request code 1398; without one, the action opens location settings instead.
     */
    public void onLocationIsUnavailable(ResolvableApiException exception) {
        if (getView() != null) {
            if (exception != null) {
                getView().showNoLocationDialog(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (getView() != null) {
                                            getView().cancelNoLocationDialog();
                                        }
                                        if (getInteractor() != null) {
                                            ChangeDestinationInteractor interactor = getInteractor();
                                            if (exception != null) {
                                                interactor.locationDataManager.requestEditLocationSetting(exception, 1398);
                                            }
                                        }
                                    }
                                }
                        , emptyClickListener);
            } else {
                getView().showNoLocationDialog(openLocationSettingsListener, emptyClickListener);
            }
        }
    }

    /**
     * The gateway selector takes the place of the frequent-point container;
     * onAreaGatewayUnavailable brings the container back only when points exist.
     */
    public void onAreaGatewayAvailable(AreaGateway areaGateway) {
        if (getView() != null) {
            isGatewayAvailable = true;
            getView().showGatewaySelector(areaGateway.getGates());
            if (hasFrequentPoints) {
                getView().makeFrequentPointContainerDisappear();
            }
        }
    }

    public void onAreaGatewayUnavailable() {
        if (getView() != null) {
            isGatewayAvailable = false;
            getView().hideGatewaySelector();
            if (hasFrequentPoints) {
                getView().makeFrequentPointContainerAppear();
            }
        }
    }

    public void hideFrequentPointContainer() {
        if (getView() != null) {
            getView().hideFrequentPoints();
        }
    }

    /**
     * A null or empty message falls back to the server-connection string resource, and the price
     * dialog is then dismissed.
     */
    public void showPriceError(String error) {
        if (getView() != null) {
            if (error != null && !error.isEmpty()) {
                getView().showToast(error);
            } else {
                getView().showToast(R.string.server_connection_failed);
            }
            getView().dismissNewPriceDialog();
        }

    }

    /**
     * Uses the same message fallback as showPriceError, but leaves the dialog open and only stops
     * its submit loading.
     */
    public void showSubmitError(String error) {
        if (getView() != null) {
            if (error != null && !error.isEmpty()) {
                getView().showToast(error);
            } else {
                getView().showToast(R.string.server_connection_failed);
            }
            getView().stopSubmitLoadingNewPriceDialog();
        }


    }

    /**
     * These must stay below the listeners they copy, because instance field initializers run in
     * textual order.
     */
    public View.OnClickListener noPermissionPositiveAction = openAppSettingsListener;
    public View.OnClickListener noPermissionNegativeAction = emptyClickListener;

    /** The pin is set: the new price is asked for and shown in the price dialog. */
    public void submitPin() {
        showNewPriceDialog2();
    }

    /**
     * onLoadError leads to the submit-error display, and onSubmitError to the price-error display.
     */
    public void onLoadError(String error) {
        showSubmitError(error);
    }

    public void onSubmitError(String error) {
        showPriceError(error);
    }

    public void closeScreen() {
        if (getInteractor() != null) {
            getInteractor().handleClose();
        }
    }

}
