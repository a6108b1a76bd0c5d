/*
 * Presenter for the ride chat screen. On initialization it binds the chat view to the current ride
 * id and pushes the initial ride state. It then subscribes the interactor to ride-state updates
 * and chat events. It closes the screen if there is no ride.
 */
package h.a.u.q.chat;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cheetah_module.presentation.ChatView;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.units.snapp_messaging.SnappMessagingView;

public class ChatPresenter extends BasePresenter<SnappMessagingView, ChatInteractor> {
    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().finish();
        }
    }

    public void onInitialize() {
        // If either view or interactor is missing, setup is skipped, yet app-component injection
        // below still runs.
        if (!(getView() == null || getInteractor() == null)) {
            ChatInteractor interactor = getInteractor();
            ChatView chatView = getView().getChatView();
            // Without a ride id there is nothing to chat about, so the screen is closed instead.
            if (interactor.rideDataManager.getRideId() == null) {
                interactor.finish();
            } else if (interactor.getActivity() != null) {
                interactor.chatModule.withView(interactor.rideDataManager.getRideId(), chatView);
                interactor.chatModule.changeRideState(interactor.rideDataManager.getRideId(), interactor.chatDataManager.getRideState());
                // Subscribing before the event listener is set up means state updates from then on
                // reach the chat module.
                interactor.addDisposable(interactor.chatDataManager.getUpdateSignalPublishSubject().subscribe(new RideStateConsumer(interactor)));
                interactor.chatDataManager.setupCheetahEventListener();
                // Chat events go to ChatEventConsumer, and both disposables are owned by the
                // interactor.
                interactor.addDisposable(interactor.chatDataManager.getEventPublishSubject().subscribe(new ChatEventConsumer(interactor)));
            }
        }
        BaseApplication.get().getAppComponent().inject(this);
    }
}
