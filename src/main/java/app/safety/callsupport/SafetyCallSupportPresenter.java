/*
 * Turns the call-support view's events into interactor calls: dialing, moving back, silent SOS,
 * and reporting. It sets up the can-talk switch from the interactor's stored choice, and a missing
 * view or interactor makes each step a no-op.
 */
package app.safety.callsupport;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.safety.impl.units.safety_call_support.SafetyCallSupportView;

public final class SafetyCallSupportPresenter extends BasePresenter<SafetyCallSupportView, SafetyCallSupportInteractor> {
    /**
     * With canTalk false, the tap goes to the silent SOS screen and nothing is dialed or reported.
     */
    public final void onCallSafetyTeamButtonClick(boolean canTalk) {
        SafetyCallSupportInteractor interactor = getInteractor();
        if (!canTalk) {
            // One who can't talk asks for help silently instead of calling.
            if (interactor != null) {
                interactor.routeToSilentSOS();
            }
            return;
        }
        if (interactor != null) {
            interactor.callSafetyTeam();
        }
        // The report runs even when the first lookup found no interactor to dial with.
        SafetyCallSupportInteractor interactor2 = getInteractor();
        if (interactor2 != null) {
            interactor2.reportCallSafetyTeamClicked();
        }
    }

    public final void onCallTallanoSupportClick() {
        SafetyCallSupportInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.callTallanoSupport();
        }
        SafetyCallSupportInteractor interactor2 = getInteractor();
        if (interactor2 != null) {
            interactor2.reportCallTallanoSupportClicked();
        }
    }

    public final void onBackClick() {
        SafetyCallSupportInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.navigateBack();
        }
    }

    /** The switch follows the passenger's last choice; it shows only where a silent SOS can be sent. */
    public final void onSilentSOSAvailability(boolean available) {
        SafetyCallSupportView view = getView();
        if (view == null) {
            return;
        }
        SafetyCallSupportInteractor interactor = getInteractor();
        // Unavailable forces the switch on. When silent SOS is available, the switch shows the
        // stored choice, e.g. stored false gives off. A missing interactor gives on.
        view.setCanTalkSwitchState(!available || interactor == null || interactor.lastCanTalkChoice);
        if (available) {
            view.showSilentSOSSwitch();
        } else {
            view.hideSilentSOSSwitch();
        }
    }

    /**
     * The stored choice is what onSilentSOSAvailability restores the next time the view is set up.
     */
    public final void onCanTalkSwitchChange(boolean canTalk) {
        SafetyCallSupportInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.lastCanTalkChoice = canTalk;
            interactor.reportCanTalkSwitchChanged(canTalk);
        }
    }
}
