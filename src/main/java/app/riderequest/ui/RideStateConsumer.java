/*
 * Reacts to ride state codes emitted to the waiting screen: 1015 triggers a reallotment notice,
 * 2000 either leaves the screen after a hurry request or hands off to handleNonRideState, and
 * other codes are ignored. It reads the interactor's shared flags and the ride data manager's
 * current state.
 */
package app.riderequest.ui;

import android.app.Activity;

import cab.snapp.passenger.activities.root.RootActivity;

import io.reactivex.functions.Consumer;

public final class RideStateConsumer implements Consumer {

    public final RequestRideWaitingInteractor interactor;

    public RideStateConsumer(RequestRideWaitingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        Integer stateCode = (Integer) value;
        if (stateCode != null) {
            int state = stateCode;
            if (state != 1015) {
                // State 2000 is handled only when the host activity is a RootActivity.
                if (state == 2000 && (interactor.getActivity() instanceof RootActivity)) {
                    // A current state of 2 leads to the hurry exit path; any other value goes to
                    // handleNonRideState.
                    if (interactor.getTallanoRideDataManager().getCurrentState() == 2) {
                        RequestRideWaitingRouter router = interactor.getRouter();
                        // Both a router and a pending hurry request are needed; otherwise state
                        // 2000 with current state 2 does nothing.
                        if (router != null && interactor.isHurryRequested) {
                            Activity activity = interactor.getActivity();
                            if (!(activity instanceof RootActivity)) {
                                activity = null;
                            }
                            RootActivity rootActivity = (RootActivity) activity;
                            if (rootActivity != null) {
                                // Back handling is handed to the root activity before the screen
                                // is popped.
                                rootActivity.setShouldHandleBack(true);
                            }
                            RequestRideWaitingPresenter presenter = interactor.getPresenter();
                            if (presenter != null) {
                                presenter.onReleaseResources();
                                presenter.onRideStateChanged();
                            }
                            // The flag is cleared before navigateUp so a repeated 2000 emission
                            // skips this path.
                            interactor.isHurryRequested = false;
                            router.navigateUp();
                        }
                    } else {
                        interactor.handleNonRideState();
                    }
                }
            } else {
                RequestRideWaitingPresenter presenter = interactor.getPresenter();
                if (presenter != null
                        && interactor.getTallanoRideDataManager().getServiceTypeModel() != null) {
                    presenter.onReallotment(
                            interactor.getTallanoRideDataManager().isRideReallotted(),
                            interactor.getTallanoRideDataManager().getServiceTypeModel().getStName(),
                            interactor.getTallanoRideDataManager().getRideOwnerName());
                }
            }
        }
    }
}
