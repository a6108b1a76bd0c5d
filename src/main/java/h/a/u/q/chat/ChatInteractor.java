/*
 * Interactor for the ride chat screen. It holds the injected ride, chat and reporting managers,
 * which ChatPresenter and the chat consumers read directly. On creation it injects them, starts
 * the presenter and reports the screen name.
 */
package h.a.u.q.chat;

import app.chat.ui.RideChatManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;
import app.deeplink.ReportManagerHelper;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;

import javax.inject.Inject;

public class ChatInteractor extends BaseInteractor<ChatRouter, ChatPresenter> {
    @Inject
    public RideInfoManager chatDataManager;
    @Inject
    public RideChatManager chatModule;
    @Inject
    public ReportManagerHelper reportManagerHelper;
    @Inject
    public RideDataManager rideDataManager;

    public void finish() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override // cab.snapp.arch.protocol.BaseInteractor
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() != null) {
            // Injection needs an attached activity; without one the presenter is not initialized
            // and every injected field stays null.
            BaseApplication.get().getDataManagerComponent().inject(this);
            if (getPresenter() != null) {
                // Runs before the screen-name report, so the presenter's subscriptions are in
                // place first.
                getPresenter().onInitialize();
            }
            this.reportManagerHelper.reportFirebaseScreenName(getActivity(), "ChatScreen");
        }
    }
}
