/*
 * Holds the recipient details of a parcel ride while the passenger edits them. onUnitCreated
 * injects the data managers, copies any stored options into a local BoxOptions, subscribes to the
 * ride data manager's update signal and hands the stored options to the presenter. The update
 * methods then change only that local copy, and confirmBoxOptions checks it and writes it to the
 * ride data manager before routing to the waiting screen.
 */
package app.boxoptions;

import javax.inject.Inject;

import app.core.passenger.data.RideDataManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;
import app.ui.animation.Validators;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.tallano.passenger.data.models.BoxOptions;

/**
 * The parcel's recipient: keeps what the passenger types, checks the name and phone on confirm,
 * hands the options to the ride data manager and goes on to wait for a driver.
 */
public class BoxOptionsInteractor extends BaseInteractor<BoxOptionsRouter, BoxOptionsPresenter> {

    @Inject
    public RideDataManager rideDataManager;
    @Inject
    public CabPriceDataManager cabPriceDataManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Working copy filled field by field from the stored options, so edits reach the ride data
     * manager only through a confirm that passes both checks.
     */
    private final BoxOptions boxOptions = new BoxOptions();

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the unit stops here: no injection, no stored options and no
        // subscription.
        if (getActivity() == null) {
            return;
        }
        BaseApplication.get().getDataManagerComponent().inject(this);
        BoxOptions stored = rideDataManager.getBoxOptions();
        if (stored != null) {
            boxOptions.setFullName(stored.getFullName());
            boxOptions.setPhoneNumber(stored.getPhoneNumber());
            boxOptions.setAddress(stored.getAddress());
            boxOptions.setDescription(stored.getDescription());
            boxOptions.setPaidByRecipient(stored.isPaidByRecipient());
        }
        // Each update signal goes to a BoxOptionsCloseConsumer holding this interactor; an error
        // on the stream is dropped and ends the subscription quietly.
        addDisposable(rideDataManager.getUpdateSignalObservable().subscribe(new BoxOptionsCloseConsumer(this), error -> { }));
        if (getPresenter() != null) {
            getPresenter().onInitialize(stored, null, null);
        }
    }

    public void updateFullName(String fullName) {
        boxOptions.setFullName(fullName);
    }

    public void updateMobile(String mobile) {
        boxOptions.setPhoneNumber(mobile);
    }

    public void updateDescription(String description) {
        boxOptions.setDescription(description);
    }

    public void updateAddress(String address) {
        boxOptions.setAddress(address);
    }

    public void updateCashByRecipient(boolean paidByRecipient) {
        boxOptions.setPaidByRecipient(paidByRecipient);
    }

    /** An empty name or a phone that isn't a mobile number stays on the screen with its error. */
    public void confirmBoxOptions() {
        String name = boxOptions.getFullName();
        if (name == null || name.trim().isEmpty()) {
            if (getPresenter() != null) getPresenter().onBoxOptionsError(R.string.box_options_name_error);
            return;
        }
        String mobile = boxOptions.getPhoneNumber();
        // The name is checked first, so with both fields wrong only the name error shows; a name
        // of only spaces fails, since "  " trims to empty, and the phone is checked trimmed but
        // stored as typed.
        if (mobile == null || !Validators.isPhoneNumberValid(mobile.trim())) {
            if (getPresenter() != null) getPresenter().onBoxOptionsError(R.string.box_options_phone_error);
            return;
        }
        rideDataManager.setBoxOptions(boxOptions);
        if (getRouter() != null) {
            getRouter().routeToWaiting();
        }
    }

    public void close() {
        if (getPresenter() != null) {
            getPresenter().onClose();
        }
    }

    public void finish() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }
}
