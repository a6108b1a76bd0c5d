/*
 * Runs the support screen. On creation it injects its data managers, links the router to the
 * controller's navigation controller, shows in-ride or not-in-ride state, and follows ride update
 * signals through SupportStateConsumer. The presenter calls pressBack, callTallanoSupport and
 * openTallanoSupportChat when the user clicks. A call opens the dialer with the configured call
 * center number, but only during a ride. Chat opens a Crisp ChatActivity tagged with the user's
 * phone and name and, during a ride, the ride id. Back handling sets RootActivity's
 * shouldHandleBack flag on root back presses and clears it on resume.
 */
package app.support.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.root.RootActivity;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import app.ui.animation.ActivityStarter;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.RideDataManager;
import app.deeplink.CrashReporter;
import app.deeplink.ReportManagerHelper;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

import javax.inject.Inject;

public class SupportMessageInteractor extends BaseInteractor<SupportMessageRouter, SupportMessagePresenter> {

    /**
     * These fields are filled by the inject call in onUnitCreated, so any method that reads them
     * must run after it or the fields are still null.
     */
    @Inject
    public ConfigDataManager configDataManager;
    @Inject
    public RideDataManager rideDataManager;
    @Inject
    public CabProfileDataManager cabProfileDataManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Hands the press to the host activity's back handling, and does nothing when the unit has no
     * activity.
     */
    public void pressBack() {
        if (null != getActivity()) {
            getActivity().onBackPressed();
        }
    }

    public void callTallanoSupport() {
        ConfigResponse configResponse = null;

        // A failed config read is logged as non-fatal and treated as no config, which ends the
        // call attempt below.
        try {
            configResponse = configDataManager.getConfig();
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
        }
        // The dialer opens only during a ride with a config available; in any other case the
        // method returns without feedback.
        if (configResponse == null || !rideDataManager.isInRide()) {
            return;
        }

        // The config is fetched again for the call center number
        ConfigResponse currentConfig = null;
        try {
            currentConfig = configDataManager.getConfig();
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
        }

        if (currentConfig == null) {
            return;
        }
        String callCenterNumber = currentConfig.getCallCenterNumber();

        Fragment controller = getController();
        // Stops when the controller is gone or its activity is finishing, so nothing is started
        // from a closing screen.
        if (controller == null || controller.getActivity() == null || controller.getActivity().isFinishing()) {
            return;
        }
        // Intent that opens the dialer with the call center number
        Intent intentDialNumber = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callCenterNumber));
        ActivityStarter.startSafeActivity(controller.getActivity(), intentDialNumber);
    }

    @Override
    public void onApplicationRootBackPressed() {
        if (null != getActivity()) {
            ((RootActivity) getActivity()).setShouldHandleBack(true);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();

        // Without an activity the unit is never injected, so the data manager fields stay null.
        if (getActivity() == null) {
            return;
        }

        // Injection must come before the ride checks and the subscription below, because they read
        // the injected managers.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (null != getController() && null != getRouter()) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }

        if (rideDataManager.isInRide()) {
            if (null != getPresenter()) {
                getPresenter().onInRide();
            }
        } else {
            if (null != getPresenter()) {
                getPresenter().onNotInRide();
            }
        }

        // The subscription goes through addDisposable, which ties it to the unit's disposables;
        // each signal is handled by SupportStateConsumer, which repeats the in-ride check above.
        addDisposable(rideDataManager.getUpdateSignalObservable()
                .subscribe(new SupportStateConsumer(this)));

        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Support Screen");
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();

        // The credit's support also opens over the super-app home, whose host is no RootActivity.
        if (getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).setShouldHandleBack(false);
        }
    }

    public void openTallanoSupportChat() {
        Activity activityContext = getActivity();
        if (activityContext == null) {
            return;
        }
        // Phone and name are each passed to Crisp only when present, and a missing profile skips
        // both.
        if (cabProfileDataManager.getProfileNew() != null) {
            if (cabProfileDataManager.getProfileNew().getCellphone() != null){
                Crisp.setUserPhone(cabProfileDataManager.getProfileNew().getCellphone());
            }
            if (cabProfileDataManager.getProfileNew().getFullname() != null){
                Crisp.setUserNickname(cabProfileDataManager.getProfileNew().getFullname());
            }
        }
        // The ride id, and a back-office link built from it, are attached only during a ride with
        // a known id.
        if (rideDataManager.isInRide() && rideDataManager.getRideId() != null) {
            Crisp.setSessionString("ride_id", rideDataManager.getRideId());
            String rideLink = "https://backoffice.example/admin/rides/" + rideDataManager.getRideId();
            Crisp.setSessionString("ride_link", rideLink);
        }
        // The passenger segment is set on every call, just before the chat activity starts.
        Crisp.setSessionSegment("passenger");
        activityContext.startActivity(new Intent(activityContext, ChatActivity.class));
    }
}
