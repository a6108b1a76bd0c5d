/*
 * Presenter for the ride footer, which moves between step 1, choosing an origin, and step 2,
 * choosing a destination. It forwards clicks and analytics to PreRideInteractor and draws results
 * on MainFooterView. For each step it keeps the shown address with its favorite flag, whether
 * frequent points are shown and whether an area gateway is available. The last two flags work
 * together so the gateway selector and the frequent point container are not visible at once. Most
 * methods do nothing when the view or interactor is null.
 */
package app.footer.mainfooter.presenter;

import android.util.Pair;
import android.view.View;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.FrequentPointModel;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.tallano.passenger.units.footer.mainfooter.MainFooterView;

import java.util.List;

public class MainFooterPresenter extends BasePresenter<MainFooterView, PreRideInteractor> {

    /**
     * The text last written to the origin input bar, with its favorite flag. It stays null until
     * setAddress first writes the origin, and setAddress reads it to fill the step-2 origin label.
     */
    public Pair<String, Boolean> originMetaData;
    /**
     * Destination counterpart of originMetaData; only setAddress assigns it.
     */
    public Pair<String, Boolean> destinationMetaData;

    /**
     * True when the last list passed to showFrequentPointOnStep1 was non-empty. Gateway changes
     * use it to decide whether the step-1 frequent point container must be hidden or revealed.
     */
    public boolean step1FrequentPointsShown = false;
    /**
     * Step-2 counterpart, maintained by showFrequentPointOnStep2.
     */
    public boolean step2FrequentPointsShown = false;

    /**
     * Set by onStep1AreaGatewayAvailable and cleared by onStep1AreaGatewayUnavailable; while it is
     * true, step-1 frequent points are kept out of view.
     */
    public boolean step1GatewayAvailable = false;
    /**
     * Step-2 counterpart, toggled by the step-2 gateway callbacks.
     */
    public boolean step2GatewayAvailable = false;

    public void showFooterView() {
        if (getView() != null) {
            getView().showFooterView();
        }
    }

    public void hideFooterView() {
        if (getView() != null) {
            getView().hideFooterView();
        }
    }

    public Pair<String, Boolean> getOriginMetaData() {
        return originMetaData;
    }

    public Pair<String, Boolean> getDestinationMetaData() {
        return destinationMetaData;
    }

    /**
     * Resets the footer back to the origin selection step.
     */
    public void handleIdleState() {
        if (getView() != null) {
            getView().hideFavoriteContainer();
            getView().hideSubmitDestination();
            getView().resetFavoriteContainerX();
            getView().resetDestinationSubmitLayoutX();
            getView().hideStep2SelectDestination();
            getView().showStep1SelectOrigin();

            // While a step-1 gateway selector is up, frequent points stay hidden so the two panels
            // don't overlap.
            if(!step1GatewayAvailable) {
                getView().showStep1FrequentPointsIfAvailable();
            }
        }
        // The destination text is cleared on every idle reset.
        if (getView() != null) {
            getView().clearDestinationInputBarText();
        }
    }

    /**
     * Switches to step 2 and shows the favorite container. It animates in only when the
     * submit-destination panel is visible, and is shown directly otherwise.
     */
    public void handleFavorite() {
        if (getView() != null) {
            showStep2Destination();
            if (getView().isSubmitDestinationVisible()) {
                getView().animateAndShowFavoriteContainer();
            } else {
                getView().showFavoriteContainer();
            }
        }
    }

    /**
     * Switches to step 2 with the submit-destination panel, mirroring handleFavorite: the panel
     * animates in when the favorite container is visible. startAnimation only decides whether the
     * destination text is cleared first.
     */
    public void handleOriginSelectedState(boolean startAnimation) {
        if (getView() != null && startAnimation) {
            getView().clearDestinationInputBarText();
        }
        if (getView() != null) {
            showStep2Destination();
            if (getView().isFavoriteContainerVisible()) {
                getView().animateAndShowSubmitDestination();
            } else {
                getView().showSubmitDestination();
            }
        }
    }

    /**
     * Shows step 2 and hides step 1, asking for step-2 frequent points only when no destination
     * gateway is available. getView() is used without a null check, so callers must check the view
     * first, as handleFavorite and handleOriginSelectedState do.
     */
    public final void showStep2Destination() {
        getView().showStep2SelectDestination();

        if(!step2GatewayAvailable) {
            getView().showStep2FrequentPointsIfAvaialbe();
        }

        getView().hideStep1SelectOrigin();
    }

    /**
     * Writes an address into the destination bar when isDestination is true and into the origin
     * bar otherwise, and records it in the matching metadata pair. An empty address shows the
     * placeholder string resource and records that placeholder text with false. For example,
     * setAddress("", true, false) stores the origin placeholder with false, ignoring the true
     * favorite argument.
     */
    public void setAddress(String address, boolean isFavorite, boolean isDestination) {
        if (getView() != null) {
            if (isDestination) {
                if (address.isEmpty()) {
                    getView().setDestinationInputBarText(R.string.inputbar_destination, true, false);
                    destinationMetaData = new Pair<>(getView().getResources().getString(R.string.inputbar_destination), false);
                } else {
                    getView().setDestinationInputBarText(address, true, isFavorite);
                    destinationMetaData = new Pair<>(address, isFavorite);
                }
            } else {
                if (address.isEmpty()) {
                    getView().setOriginInputBarText(R.string.inputbar_origin, true, false);
                    originMetaData = new Pair<>(getView().getResources().getString(R.string.inputbar_origin), false);
                } else {
                    getView().setOriginInputBarText(address, true, isFavorite);
                    originMetaData = new Pair<>(address, isFavorite);
                }
            }
        }

        if (getView() != null) {
            String originAddress = "";

            // Before any origin is recorded, the step-2 label gets an empty string.
            if(originMetaData != null) {
                originAddress = originMetaData.first;
            }

            // The label is refreshed whichever bar was written, so a destination update also
            // re-applies the origin label.
            getView().updateStep2OriginLabel(originAddress);
        }
    }

    /**
     * Loads frequent points into the step-1 container. With no gateway the list is shown directly.
     * With a gateway it is loaded only while not yet shown and then hidden at once, so the
     * selector stays in front. The shown flag is then set from whether the list is non-empty. For
     * example, with a gateway present and the flag already true, a new list is not sent to the
     * view, but the flag is still recomputed.
     */
    public void showFrequentPointOnStep1(List<FrequentPointModel> frequentPointModelList, boolean animate) {
        if (getView() != null) {
            if(!step1GatewayAvailable) {
                getView().showFrequentPointOnStep1(frequentPointModelList, animate);

            }else if(!step1FrequentPointsShown) {
                getView().showFrequentPointOnStep1(frequentPointModelList, animate);
                getView().makeStep1FrequentPointContainerDisappear();
            }

            if(frequentPointModelList != null && !frequentPointModelList.isEmpty()) {
                step1FrequentPointsShown = true;
            }else {
                step1FrequentPointsShown = false;
            }
        }
    }

    /**
     * Step-2 twin of showFrequentPointOnStep1, keyed on step2GatewayAvailable and
     * step2FrequentPointsShown.
     */
    public void showFrequentPointOnStep2(List<FrequentPointModel> frequentPointModelList, boolean animate) {
        if (getView() != null) {
            if(!step2GatewayAvailable) {
                getView().showFrequentPointOnStep2(frequentPointModelList, animate);
            }else if(!step2FrequentPointsShown) {
                getView().showFrequentPointOnStep2(frequentPointModelList, animate);
                getView().makeStep2FrequentPointContainerDisappear();
            }

            if(frequentPointModelList != null && !frequentPointModelList.isEmpty()) {
                step2FrequentPointsShown = true;
            }else {
                step2FrequentPointsShown = false;
            }
        }
    }

    /**
     * Shows the frequent point pickups; the delayed runnables posted by the connection state
     * consumer call this.
     */
    public void showFrequentPoints() {
        if(getView() != null) {
            getView().showFrequentPointPickups();
        }
    }

    public void hideFrequentPointContainer() {
        if(getView() != null) {
            getView().hideFrequentPointContainer();
        }
    }

    public void onMyLocationClicked() {
        if(getInteractor() != null) {
            getInteractor().requestMyLocation();
        }
    }

    /**
     * Confirms the origin. It reports the find-origin screen, refreshes location metadata, sends a
     * gateway metric when an origin gateway is stored, and emits 1 on the footer's private
     * channel.
     */
    public void onSubmitOriginClicked() {
        if(getInteractor() != null) {
            onFindOriginScreenShowed();
            PreRideInteractor interactor = getInteractor();
            if (interactor.getPresenter() != null) {
                interactor.updateLocationMetaData();
            }
            AreaGateway originAreaGateway = interactor.originAreaGateway;
            if (originAreaGateway != null) {
                // The gate at the stored originGateIndex is compared with the stored originGate: a
                // match sends gatewayFirstOptionSelect and anything else sends gatewayShow.
                // originGateIndex must be a valid position in the gate list, or get throws.
                if (originAreaGateway.getGates().get(interactor.originGateIndex).equals(interactor.originGate)) {
                    interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayFirstOptionSelect");
                } else {
                    interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayShow");
                }
            }
            // The value 1 is emitted after the metrics, whether or not a gateway is stored.
            PrivateChannel.getInstance().emitToPrivateChannel(interactor.mainFooterChannelId, 1);
        }
    }

    /**
     * Confirms the destination. Unlike the origin path, it emits 2 on the private channel before
     * updating metadata and sending metrics, and does those two only while a presenter exists.
     */
    public void onSubmitDestinationClicked() {
        if(getInteractor() != null) {
            onFindDestScreenShowed();
            PreRideInteractor interactor = getInteractor();
            PrivateChannel.getInstance().emitToPrivateChannel(interactor.mainFooterChannelId, 2);
            if (interactor.getPresenter() != null) {
                interactor.updateLocationMetaData();
                AreaGateway destinationAreaGateway = interactor.destinationAreaGateway;
                if (destinationAreaGateway != null) {
                    // Same comparison as the origin path, using destinationGateIndex and
                    // destinationGate; the index must lie within the gate list.
                    if (destinationAreaGateway.getGates().get(interactor.destinationGateIndex).equals(interactor.destinationGate)) {
                        interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayFirstOptionSelect");
                    } else {
                        interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayShow");
                    }
                }
            }
        }
    }

    public void onFindOriginScreenShowed() {
        if(getInteractor() != null) {
            getInteractor().reportShowFindOriginScreenToFirebase();
        }
    }

    public void onFindDestScreenShowed() {
        if(getInteractor() != null) {
            getInteractor().reportShowFindDestScreenToFirebase();
        }
    }

    /**
     * These close and swipe handlers only forward to the interactor and do nothing when none is
     * attached.
     */
    public void sendCloseEventByMapOnOrigin() {
        if(getInteractor() != null) {
            getInteractor().sendCloseEventByMapOnOrigin();
        }
    }

    public void sendCloseEventByMapOnDestination() {
        if(getInteractor() != null) {
            getInteractor().sendCloseEventByMapOnDestination();
        }
    }

    public void sendSwipeUpEventOnOrigin() {
        if(getInteractor() != null) {
            getInteractor().sendSwipeUpEventOnOrigin();
        }
    }

    public void sendSwipeUpEventOnDestination() {
        if(getInteractor() != null) {
            getInteractor().sendSwipeUpEventOnDestination();
        }
    }

    public void sendSwipeDownEventOnOrigin() {
        if(getInteractor() != null) {
            getInteractor().sendSwipeDownEventOnOrigin();
        }
    }

    public void sendSwipeDownEventOnDestination() {
        if(getInteractor() != null) {
            getInteractor().sendSwipeDownEventOnDestination();
        }
    }

    /**
     * visible is unboxed by the if, so it must not be null.
     */
    public void onUpdateMapBoxCopyRightStatus(Boolean visible) {
        if (getView() == null) {
            return;
        }

        if (visible) {
            getView().copyRight.setVisibility(View.VISIBLE);
        } else {
            getView().copyRight.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both input bar hints from the ride-for-others string resources; skipped when the view
     * or its resources are unavailable.
     */
    public void updateUIRideForOthers() {
        if (getView() == null || getView().getResources() == null)
            return;

        getView().setOriginInputBarHintText(getView().getResources().getString(R.string.search_where_is_the_other));
        getView().setDestinationInputBarHintText(getView().getResources().getString(R.string.search_where_is_the_other_going));
    }

    /**
     * Counterpart of updateUIRideForOthers, restoring the ride-for-myself hints.
     */
    public void updateUIRideForMySelf() {
        if (getView() == null || getView().getResources() == null)
            return;

        getView().setOriginInputBarHintText(getView().getResources().getString(R.string.where_are_you));
        getView().setDestinationInputBarHintText(getView().getResources().getString(R.string.where_are_you_going));
    }

    /**
     * Both step-1 input bars open the same search unit.
     */
    public void onStep1InputBarClicked() {
        if(getInteractor() != null) {
            getInteractor().showSearchUnit();
        }
    }

    public void onStep1DestinationInputClicked() {
        if(getInteractor() != null) {
            getInteractor().showSearchUnit();
        }
    }

    public void onStep2ChangeOriginClicked() {
        if(getInteractor() != null) {
            getInteractor().changeOrigin();
        }
    }

    /**
     * Frequent point clicks map by position: item 1 and item 2 on each step call the interactor's
     * first and second selection methods.
     */
    public void onStep1FrequentPointItem1Clicked() {
        if(getInteractor() != null) {
            getInteractor().selectOriginWithFirstFrequentPointItem();
        }
    }

    public void onStep1FrequentPointItem2Clicked() {
        if(getInteractor() != null) {
            getInteractor().selectOriginWithSecondFrequentPointItem();
        }
    }

    public void onStep2FrequentPointItem1Clicked() {
        if(getInteractor() != null) {
            getInteractor().selectDestinationWithFirstFrequentPointItem();
        }
    }

    public void onStep2FrequentPointItem2Clicked() {
        if(getInteractor() != null) {
            getInteractor().selectDestinationWithSecondFrequentPointItem();
        }
    }

    /**
     * Marks the step-1 gateway as available and shows its gates in the selector. Frequent points
     * already on screen are hidden so the selector takes their place.
     */
    public void onStep1AreaGatewayAvailable(AreaGateway areaGateway) {
        if(getView() != null) {
            step1GatewayAvailable = true;
            getView().showStep1GatewaySelector(areaGateway.getGates());

            if(step1FrequentPointsShown) {
                getView().makeStep1FrequentPointContainerDisappear();
            }
        }
    }

    /**
     * Reverses onStep1AreaGatewayAvailable: it hides the selector and brings frequent points back
     * if they had been shown.
     */
    public void onStep1AreaGatewayUnavailable() {
        if(getView() != null) {
            step1GatewayAvailable = false;
            getView().hideStep1GatewaySelector();

            if(step1FrequentPointsShown) {
                getView().makeStep1FrequentPointContainerAppear();
            }
        }
    }

    /**
     * The step-2 version also hides the step-2 origin row while the selector is up.
     */
    public void onStep2AreaGatewayAvailable(AreaGateway areaGateway) {
        if(getView() != null) {
            step2GatewayAvailable = true;
            getView().showStep2GatewaySelector(areaGateway.getGates());
            getView().hideStep2Origin();

            if(step2FrequentPointsShown) {
                getView().makeStep2FrequentPointContainerDisappear();
            }
        }
    }

    /**
     * Restores the step-2 origin row along with any frequent points that had been shown.
     */
    public void onStep2AreaGatewayUnavailable() {
        if(getView() != null) {
            step2GatewayAvailable = false;
            getView().hideStep2GatewaySelector();
            getView().showStep2Origin();

            if(step2FrequentPointsShown) {
                getView().makeStep2FrequentPointContainerAppear();
            }
        }
    }
}
